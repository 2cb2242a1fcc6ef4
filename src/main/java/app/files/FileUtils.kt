package app.files

import android.content.Context
import android.net.Uri
import org.koin.core.context.GlobalContext
import java.io.File

/** Temporary image files in the app's cache. */
object FileUtils {
    private val context: Context get() = GlobalContext.get().get()

    fun createTempImageFile(): File =
        File.createTempFile("image_", ".jpg", File(context.cacheDir, "images").apply { mkdirs() })

    fun getUri(file: File): Uri = Uri.fromFile(file)
}
