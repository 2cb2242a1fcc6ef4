package grouping

import androidx.core.util.Pools
import com.bumptech.glide.load.engine.executor.GlideExecutor

/** What a Glide load engine job is made from: its four executors, the two listeners and the job pool. */
class PurchasedItemGrouping(
    val primaryExecutor: GlideExecutor,
    val sourceExecutor: GlideExecutor,
    val auxiliaryExecutor: GlideExecutor,
    val backgroundExecutor: GlideExecutor,
    val engineListener: Any,
    val releaseListener: Any,
    val jobPool: Pools.Pool<*>,
)
