package app.model

import androidx.annotation.DrawableRes

/** A label shown with an icon, e.g. a dropdown row. */
data class LabeledIcon(val label: String, @DrawableRes val iconRes: Int)
