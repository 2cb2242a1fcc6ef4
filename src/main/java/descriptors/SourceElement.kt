/*
 * Gives kotlin-reflect's SourceElement descriptor type a name in this package.
 */
package descriptors

typealias SourceElement = kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
