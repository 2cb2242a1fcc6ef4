package datepicker

import android.app.DatePickerDialog
import android.view.View
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment
import profile.edit.UpdateDateOfBirthCoroutine

/** The date-of-birth editor's buttons, picked by [kind]: 0 saves the picked date, 1 goes back, 2 opens the date picker. */
class DateOfBirthClickHandler(val fragment: SettingsEditProfileDateOfBirthFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.editProfileViewModel
        when (kind) {
            0 -> if (viewModel.dateOfBirth.value != null) viewModel.viewModelScope.launch { UpdateDateOfBirthCoroutine(viewModel)() }
            1 -> fragment.navigator.navigateUp()
            else -> showPicker(fragment)
        }
    }

    companion object {
        /** The picker starts at the date already picked, or at 30 years ago; it can't go past today. */
        fun showPicker(fragment: SettingsEditProfileDateOfBirthFragment) {
            val date = fragment.editProfileViewModel.dateOfBirth.value ?: LocalDate.now().minusYears(30)
            DatePickerDialog(fragment.requireContext(), fragment, date.year, date.monthValue - 1, date.dayOfMonth).apply {
                datePicker.maxDate = System.currentTimeMillis()
            }.show()
        }
    }
}
