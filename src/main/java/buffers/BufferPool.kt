/*
 * Gives Glide's byte-array pool type a name inside this package.
 */
package buffers

typealias BufferPool = com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
