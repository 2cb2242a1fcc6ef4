/*
 * Lets this code refer to Glide's GlideExecutor type as TaskExecutor.
 */
package executors

typealias TaskExecutor = com.bumptech.glide.load.engine.executor.GlideExecutor
