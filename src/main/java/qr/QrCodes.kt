/*
 * Builds the text and the image of a profile's QR code. profileText writes the profile, event and
 * participant ids as ProfileQr JSON with Moshi and Base64-encodes it without line breaks. bitmap
 * draws any text as a square black-and-white QR image.
 */
package qr

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Base64
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileQr

/** A profile's QR code: Base64 of the [ProfileQr] JSON, as the QR scanner reads it. */
object QrCodes {
    private val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(ProfileQr::class.java)

    fun profileText(profile: Profile): String {
        val json = adapter.toJson(ProfileQr(profile.id, profile.eventSettings?.eventId, profile.participant?.id))
        return Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
    }

    fun bitmap(text: String, size: Int = 512): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        // Pixels are filled row by row: index it gives column it % size and row it / size. With
        // size 512, index 513 is column 1 of row 1.
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }
}
