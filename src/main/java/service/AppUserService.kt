package service

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/** The user's images as the backend takes them. */
object AppUserService {
    /** The bitmap as JPEG bytes. */
    fun toByteArray(bitmap: Bitmap): ByteArray =
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
}
