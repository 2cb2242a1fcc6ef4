/*
 * Shortens CameraX's UseCaseConfig with any type argument to e0_2.
 */
package androidx.camera.core.impl

typealias e0_2 = UseCaseConfig<*>
