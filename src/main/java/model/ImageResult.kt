package model

import android.graphics.Bitmap
import image.ImageKey

/** A chat image as loaded: its key and the decoded picture. */
class ImageResult(val key: ImageKey, val bitmap: Bitmap)
