package app.files

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import org.koin.core.context.GlobalContext
import java.io.File

/** Temporary image files in the app's cache. */
object FileUtils {
    private val context: Context get() = GlobalContext.get().get()

    fun createTempImageFile(): File =
        File.createTempFile("image_", ".jpg", File(context.cacheDir, "images").apply { mkdirs() })

    /** A content:// URI for [file] (in the cache's images folder) from the app's FileProvider, so other apps may read it. */
    fun getUri(file: File): Uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
}
