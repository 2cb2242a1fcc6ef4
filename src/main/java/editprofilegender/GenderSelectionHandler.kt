package editprofilegender

import androidx.core.view.isVisible
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment
import nu.veldezo.shared.data.model.Gender

/**
 * The gender editor's value callbacks, picked by [kind]: 0 shows loading (the loader instead of the
 * save button), 1 shows the chosen gender, 2 shows the save button only while there is no error.
 */
class GenderSelectionHandler(val fragment: SettingsEditProfileGenderFragment, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val binding = fragment.binding
        when (kind) {
            0 -> {
                binding.saveButton.isVisible = p1 != true
                binding.progress.isVisible = p1 == true
            }
            1 -> binding.genderButton.text = (p1 as Gender?)?.let(::label).orEmpty()
            else -> binding.saveButton.isEnabled = p1 == null
        }
        return Unit
    }

    companion object {
        fun label(gender: Gender) = gender.key.replaceFirstChar { it.uppercase() }
    }
}
