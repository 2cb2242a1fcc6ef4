package app.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One tile of a detail grid: an icon, what it is and its value. */
data class DetailEntry(@DrawableRes val icon: Int, @StringRes val labelRes: Int, val value: String)
