package editprofileemail

import androidx.core.view.isVisible
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment

/**
 * The e-mail editor's value callbacks, picked by [kind]: 0 takes the typed address, 1 shows loading
 * (the loader instead of the save button), 2 shows the error (a string resource; 0 or none clears it).
 */
class EmailTextHandler(val fragment: SettingsEditProfileEmailFragment, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val binding = fragment.binding
        when (kind) {
            0 -> fragment.viewModel.emailInput.value = p1 as String
            1 -> {
                binding.saveButton.isVisible = p1 != true
                binding.progress.isVisible = p1 == true
            }
            else -> binding.emailInput.error = (p1 as? Int)?.takeIf { it != 0 }?.let { fragment.getString(it) }
        }
        return Unit
    }
}
