/*
 * Lists the three actions offered for a selfie, each pairing a drawable icon with a string title
 * resource for showing in a list.
 */
package nu.veldezo.event_core.feature.selfie_action

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import nu.veldezo.event_core.R

enum class SelfieAction(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
) {
    SHARE(
        iconRes = R.drawable.ic_share,
        titleRes = R.string.share_selfie,
    ),
    REMOVE(
        iconRes = R.drawable.ic_trash,
        titleRes = R.string.remove_active_selfie,
    ),
    NEW(
        iconRes = R.drawable.ic_add_circle,
        titleRes = R.string.add_selfie_profile,
    ),
}
