package bitmap

import coil.request.Options

/** Decodes an image [source] with BitmapFactory under the request [options]; [exifPolicy] says when EXIF orientation is applied. */
class BitmapDecoder(@JvmField val source: ImageSourceRef, @JvmField val options: Options, @JvmField val exifPolicy: ExifPolicy)
