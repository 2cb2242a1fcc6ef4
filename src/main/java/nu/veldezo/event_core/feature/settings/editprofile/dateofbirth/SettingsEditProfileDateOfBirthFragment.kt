/*
 * Lets the user pick a date of birth through a DatePickerDialog and save it to the profile. The
 * fragment implements the dialog's date callback. onDateSet drops focus from the date field and
 * writes the chosen day into dateOfBirth of a ProfileEditViewModel scoped to this fragment.
 * onViewCreated wires save, cancel and the date field's click and focus handlers, observes three
 * view-model values including formattedDateOfBirth, and collects the save status. Navigation
 * events come from the activity-scoped StartupViewModel.
 */
package nu.veldezo.event_core.feature.settings.editprofile.dateofbirth

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.camera.core.FragmentDelegates
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.dashboard.BindingFactory
import app.ui.CallbackHub
import collectors.SaveStatusCollector
import datepicker.DateOfBirthBindingFactory
import datepicker.DateOfBirthClickHandler
import datepicker.DateOfBirthFocusListener
import datepicker.DateOfBirthObserverCallback
import extensions.NavigationExtensions
import insets.InsetsCompat
import java.time.LocalDate
import java.util.Calendar
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileDateOfBirthBinding
import app.eventfilter.FunctionObserver as CallbackObserver
import profile.edit.ProfileEditViewModel
import profile.StartupEventObserver
import app.main.StartupViewModel
import nu.veldezo.event_core.util.AppColors

class SettingsEditProfileDateOfBirthFragment :
    Hilt_SettingsEditProfileDateOfBirthFragment(),
    DatePickerDialog.OnDateSetListener {

    val binding: FragmentSettingsEditProfileDateOfBirthBinding by FragmentDelegates.viewBindingDelegate(
        this,
        DateOfBirthBindingFactory.INSTANCE,
        BindingFactory(3)
    )
    /**
     * Scoped to this fragment rather than shared, so the date written in onDateSet lives in this
     * screen's own instance.
     */
    val editProfileViewModel by viewModels<ProfileEditViewModel>(ownerProducer = { this })
    private val settingsViewModel by activityViewModels<StartupViewModel>()
    val navigator by NavigationExtensions.lazyNavController(this)

    /**
     * Receives the date picked in the dialog: for 5 March 1990 the picker reports year 1990, month
     * 2, day 5, which becomes LocalDate 1990-03-05, so only the calendar day is stored.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        Calendar.getInstance().set(year, month, dayOfMonth, 0, 0, 0)
        // Focus is dropped before the value is written, so if the date field had focus, its focus
        // listener sees the loss ahead of the new date.
        binding.profileDateOfBirth.clearFocus()
        // DatePicker months are zero-based, LocalDate months are not
        editProfileViewModel.dateOfBirth.value = LocalDate.of(year, month + 1, dayOfMonth)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        InsetsCompat.setOnApplyWindowInsetsListener(binding.root, CallbackHub(8, this))
        binding.saveFab.setOnClickListener(DateOfBirthClickHandler(this, 0))
        binding.cancelButton.setOnClickListener(DateOfBirthClickHandler(this, 1))
        binding.progress.indeterminateTintList = AppColors.primaryTint()
        binding.profileDateOfBirth.setIconTint(AppColors.iconTint())
        binding.profileDateOfBirth.setOnClickListener(DateOfBirthClickHandler(this, 2))
        // The date field gets both a click listener and a focus listener, so taps and focus
        // changes each reach their own handler.
        binding.profileDateOfBirth.onFocusChangeListener = DateOfBirthFocusListener(0, this)
        editProfileViewModel.countryNameInput.observe(viewLifecycleOwner, CallbackObserver(DateOfBirthObserverCallback(this, 0), 10))
        editProfileViewModel.formattedDateOfBirth.observe(viewLifecycleOwner, CallbackObserver(DateOfBirthObserverCallback(this, 1), 10))
        editProfileViewModel.oldPasswordInput.observe(viewLifecycleOwner, CallbackObserver(DateOfBirthObserverCallback(this, 2), 10))
        // saveStatus is collected against viewLifecycleOwner, tying the collection to the current
        // view rather than to the fragment.
        FragmentDelegates.collectWithLifecycle(editProfileViewModel.saveStatus, viewLifecycleOwner, SaveStatusCollector(2, this))
        settingsViewModel.navigationEvent.observe(viewLifecycleOwner, StartupEventObserver(2, this))
    }
}
