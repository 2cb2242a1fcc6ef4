package imageloader

import android.content.Context
import app.media.DiskCacheInitializer
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache

/**
 * Builds a Coil image loader whose memory cache takes [memoryPercent] percent of the app's memory;
 * its disk cache comes from [DiskCacheInitializer].
 */
class ImageLoaderBuilder(private val context: Context, private val memoryPercent: Int) {
    fun build(): ImageLoader = ImageLoader.Builder(context)
        .memoryCache { MemoryCache.Builder(context).maxSizePercent(memoryPercent / 100.0).build() }
        .diskCache { DiskCacheInitializer.INSTANCE.invoke() as DiskCache }
        .build()
}
