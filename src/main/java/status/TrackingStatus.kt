package status

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/** What a participant's live-tracking status shows: its colour and icon. */
abstract class TrackingStatus(@ColorRes val colorRes: Int, @DrawableRes val iconRes: Int)
