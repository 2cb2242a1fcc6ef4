package app.media

import kotlin.jvm.internal.n_2

class DiskCacheInitializer(arity: Int) : n_2(arity), nc.a_2 {
    override fun b(): Any {
        val networkClient = rh.m_2.a
        val logger = Dd.d_2.c
        val fileSystem = rh.m_2.b
        val directory = fileSystem.e("coil3_disk_cache")
        val maxBytes = try {
            val cacheDir = directory.f().apply { mkdir() }
            val stat = android.os.StatFs(cacheDir.absolutePath)
            // Two percent of the volume's total bytes, passed with 10 MiB and 250 MiB bounds; a 32
            // GiB volume gives about 655 MiB before bounding.
            val totalBytes = stat.blockCountLong * stat.blockSizeLong
            H4.j_2.k(
                (totalBytes * 0.02).toLong(),
                10L * 1024 * 1024,
                250L * 1024 * 1024,
            )
        } catch (e: Exception) {
            // Any failure while measuring the volume falls back to 10 MiB.
            10L * 1024 * 1024
        }
        return TemplateService(maxBytes, logger, networkClient, directory)
    }

    companion object {
        @JvmField
        val INSTANCE = DiskCacheInitializer(0)
    }
}
