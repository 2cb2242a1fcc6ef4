/*
 * Glide bitmap transformation that rounds corners by a pixel radius; the cache key, equality and
 * hash all cover radius and cornerType, so equal settings share cached results.
 */
package ui

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import image.CornerType
import java.security.MessageDigest

/** Rounds the [cornerType] corners of a bitmap with [radius] pixels. */
class RoundedCornersTransformation(private val radius: Int, private val cornerType: CornerType) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radius)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key text must change whenever radius or cornerType changes, or Glide's disk cache
        // would serve stale bitmaps.
        messageDigest.update("ui.RoundedCornersTransformation($radius,$cornerType)".toByteArray(CHARSET))
    }

    override fun equals(other: Any?) =
        other is RoundedCornersTransformation && other.radius == radius && other.cornerType == cornerType

    /**
     * Example: radius 8 gives 248 plus cornerType's hash.
     */
    override fun hashCode() = radius * 31 + cornerType.hashCode()
}
