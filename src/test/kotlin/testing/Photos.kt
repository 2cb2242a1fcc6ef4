package testing

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import com.canhub.cropper.CropImage
import java.io.File

/** A blank 40-pixel PNG in the app's shared images folder, as the content:// URI a gallery hands back. */
fun Context.galleryPhoto(): Uri {
    val photo = File(cacheDir, "images").apply { mkdirs() }.resolve("picked.png")
    photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    return FileProvider.getUriForFile(this, "$packageName.fileprovider", photo)
}

/** The result the cropper hands back for [uri], cropped as it is. */
fun cropResult(uri: Uri): Intent =
    Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, CropImage.ActivityResult(uri, uri, null, floatArrayOf(), null, 0, null, 1))
