/*
 * Alias for AndroidX's Pools.Pool with any element type.
 */
package pooling

typealias ObjectPool = androidx.core.util.Pools.Pool<*>
