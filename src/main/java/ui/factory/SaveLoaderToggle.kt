/*
 * Callback for the role-editing fragment. Kind 0 shows either the save button or the loader,
 * depending on a loading flag. Any other kind navigates up.
 */
package ui.factory

import androidx.core.view.isVisible
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment

internal class SaveLoaderToggle(
    private val fragment: SettingsEditProfileRoleFragment,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // The cast runs before the kind check, so p1 must be a Boolean even in the navigate-up
        // branch.
        val isLoading = p1 as Boolean
        when (kind) {
            0 -> {
                // Show the save button while idle and the loader while loading.
                fragment.binding.saveButton.isVisible = !isLoading
                fragment.binding.loader.isVisible = isLoading
            }
            else -> {
                fragment.tracker.value.navigateUp()
            }
        }
        return Unit
    }
}
