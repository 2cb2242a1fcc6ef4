/*
 * Creates a TemplateService backed by a subfolder of the system temporary directory. The size
 * limit is 2% of that volume's total space, kept between 10 MiB and 250 MiB, and falls back to 10
 * MiB if sizing throws.
 */
package app.media

import kotlin.jvm.internal.Lambda

class DiskCacheInitializer(arity: Int) : Lambda<Any>(arity), () -> Any {
    override fun invoke(): Any {
        val networkClient = okio.FileSystem.SYSTEM
        val logger = kotlinx.coroutines.Dispatchers.IO
        val fileSystem = okio.FileSystem.SYSTEM_TEMPORARY_DIRECTORY
        val directory = fileSystem / "coil3_disk_cache"
        val maxBytes = try {
            val cacheDir = directory.toFile().apply { mkdir() }
            val stat = android.os.StatFs(cacheDir.absolutePath)
            // For example, a 64 GiB volume gives about 1.28 GiB, so the 250 MiB cap applies; a 256
            // MiB volume gives about 5 MiB, so the 10 MiB floor applies.
            val totalBytes = stat.blockCountLong * stat.blockSizeLong
            (totalBytes * 0.02).toLong().coerceIn(
                10L * 1024 * 1024,
                250L * 1024 * 1024,
            )
        } catch (e: Exception) {
            10L * 1024 * 1024
        }
        return TemplateService(maxBytes, logger, networkClient, directory)
    }

    companion object {
        @JvmField
        val INSTANCE = DiskCacheInitializer(0)
    }
}
