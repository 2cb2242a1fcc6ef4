@file:JvmName("EngineJobs")

package com.bumptech.glide.load.engine

import androidx.core.util.Pools
import com.bumptech.glide.load.engine.executor.GlideExecutor

/** Glide's engine job (R8 name q), made from its four executors, the engine as job and resource listener, and the job pool. */
@Suppress("UNCHECKED_CAST")
fun q_2(
    diskCacheExecutor: GlideExecutor,
    sourceExecutor: GlideExecutor,
    sourceUnlimitedExecutor: GlideExecutor,
    animationExecutor: GlideExecutor,
    jobListener: Engine,
    resourceListener: Engine,
    pool: Pools.Pool<*>,
): Any = EngineJob<Any>(
    diskCacheExecutor, sourceExecutor, sourceUnlimitedExecutor, animationExecutor,
    jobListener, resourceListener, pool as Pools.Pool<EngineJob<*>>,
)
