package image

import android.net.Uri
import app.media.readBytes

/** The image file's bytes, or null when it can't be read. */
fun Uri.readImageBytes(): ByteArray? = readBytes(this)
