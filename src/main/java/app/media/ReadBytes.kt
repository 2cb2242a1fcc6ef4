package app.media

import android.content.Context
import android.net.Uri
import org.koin.core.context.GlobalContext

/** The bytes behind a content or file URI; null for no URI or when it can't be read. */
fun readBytes(uri: Uri?): ByteArray? = uri?.let {
    runCatching {
        GlobalContext.get().get<Context>().contentResolver.openInputStream(it)?.use { stream -> stream.readBytes() }
    }.getOrNull()
}
