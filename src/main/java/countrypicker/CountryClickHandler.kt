package countrypicker

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment
import profile.edit.UpdateCountryCoroutine

/** The country editor's buttons, picked by [kind]: 0 saves the picked country, 1 goes back, 2 drops the pick. */
class CountryClickHandler(val fragment: SettingsEditProfileCountryFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.editProfileViewModel
        when (kind) {
            0 -> if (viewModel.country.value != null) viewModel.viewModelScope.launch { UpdateCountryCoroutine(viewModel)() }
            1 -> fragment.navigator.navigateUp()
            else -> viewModel.country.value = null
        }
    }
}
