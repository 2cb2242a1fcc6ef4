package base

import android.os.Parcel
import android.os.Parcelable

/** How the host app dresses the SportID image screen: its tint and its enter/exit animations. */
class ImageConfig(val tintColor: Int? = null, val animationOverride: IntArray? = null) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(tintColor)
        dest.writeIntArray(animationOverride)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ImageConfig> {
        override fun createFromParcel(source: Parcel) =
            ImageConfig(source.readValue(Int::class.java.classLoader) as Int?, source.createIntArray())

        override fun newArray(size: Int) = arrayOfNulls<ImageConfig>(size)
    }
}
