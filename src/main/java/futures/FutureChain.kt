/*
 * Names CameraX's FutureChain type for use inside this package.
 */
package futures

typealias FutureChain<V> = androidx.camera.core.impl.utils.futures.FutureChain<V>
