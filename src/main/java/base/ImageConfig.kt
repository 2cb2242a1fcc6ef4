package base

import android.os.Parcel
import android.os.Parcelable

/**
 * How the SportID image screen looks: an optional enter/exit animation pair for the activity and
 * an optional tint colour for its buttons.
 */
class ImageConfig(val animationOverride: IntArray? = null, val tintColor: Int? = null) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeIntArray(animationOverride)
        dest.writeValue(tintColor)
    }

    companion object CREATOR : Parcelable.Creator<ImageConfig> {
        override fun createFromParcel(source: Parcel): ImageConfig =
            ImageConfig(source.createIntArray(), source.readValue(Int::class.java.classLoader) as Int?)

        override fun newArray(size: Int): Array<ImageConfig?> = arrayOfNulls(size)
    }
}
