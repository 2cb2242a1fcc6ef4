package app.settings

import android.view.View
import app.rows.RowBinding
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment

/**
 * Shows a notification channel in [row]: its title, the switch mirroring whether the channel is
 * on, and whether the switch can be flipped here.
 */
fun ProfileSetupNotificationsFragment.Companion.setupRow(row: RowBinding, titleRes: Int, enabled: Boolean, checked: Boolean) {
    row.title.setText(titleRes)
    row.toggle.isChecked = checked
    row.toggle.isEnabled = enabled
    row.endIcon.visibility = View.GONE
}

fun ProfileSetupNotificationsFragment.Companion.bindOption(row: RowBinding, titleRes: Int, enabled: Boolean, checked: Boolean) =
    setupRow(row, titleRes, enabled, checked)

/** Shows the live-tracking channel; a missing or null entry counts as on. */
fun ProfileSetupNotificationsFragment.bindLiveTracking(notifications: NotificationsBinding, perms: Map<String?, Boolean?>) {
    ProfileSetupNotificationsFragment.setupRow(RowBinding.bind(notifications.liveTracking.row.getChildAt(0)), 2132018338, true, perms["live_tracking"] ?: true)
}
