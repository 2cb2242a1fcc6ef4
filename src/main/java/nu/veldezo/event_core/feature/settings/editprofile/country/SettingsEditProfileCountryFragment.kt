/*
 * Shows a list of countries for the profile and lets the user save the choice or cancel. The list
 * is built once at construction from the World country data, so that data must be initialized
 * before the fragment is instantiated or construction throws. onViewCreated wires the save, cancel
 * and filter-clear buttons. It also observes three inputs of a ProfileEditViewModel scoped to this
 * fragment and collects its save status against the view lifecycle. Navigation events come from
 * the activity-scoped StartupViewModel.
 */
package nu.veldezo.event_core.feature.settings.editprofile.country

import android.os.Bundle
import android.view.View
import androidx.camera.core.FragmentDelegates
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.dashboard.BindingFactory
import collectors.SaveStatusCollector
import nl.darkbyte.country_data.World as CountryDataHolder
import country.data.Country
import countrypicker.CountryBindingFactory
import countrypicker.CountryClickHandler
import countrypicker.CountryObserverCallback
import countrypicker.InsetsListener
import extensions.NavigationExtensions
import insets.InsetsCompat
import nl.darkbyte.country_data.exception.CountryDataException
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileCountryBinding
import app.eventfilter.FunctionObserver as CallbackObserver
import profile.edit.ProfileEditViewModel
import profile.StartupEventObserver
import sorting.CountrySorter
import app.main.StartupViewModel
import nu.veldezo.event_core.util.AppColors

class SettingsEditProfileCountryFragment : Hilt_SettingsEditProfileCountryFragment() {

    val binding: FragmentSettingsEditProfileCountryBinding by FragmentDelegates.viewBindingDelegate(
        this,
        CountryBindingFactory.INSTANCE,
        BindingFactory(3)
    )
    val editProfileViewModel by viewModels<ProfileEditViewModel>(ownerProducer = { this })
    private val settingsViewModel by activityViewModels<StartupViewModel>()
    val navigator by NavigationExtensions.lazyNavController(this)

    /**
     * Fixed for the fragment's lifetime and never holds the alpha2 "xx" entry: a holder with 250
     * entries, one of them "xx", yields 249 entries in the order CountrySorter(4) gives.
     */
    val countries: List<Country>

    init {
        // The holder counts as ready only when its context is set. With no context, or with a null
        // country list, the constructor throws, so the fragment cannot be created at all.
        val allCountries = if (CountryDataHolder.context != null) CountryDataHolder.countries else null
        if (allCountries == null) {
            throw CountryDataException("You have to call World.init(getApplicationContext()) before this method.")
        }
        // "xx" is left out of the selectable countries
        countries = allCountries
            .filter { it.alpha2 != "xx" }
            .sortedWith(CountrySorter(4))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        InsetsCompat.setOnApplyWindowInsetsListener(binding.root, InsetsListener(this))
        binding.saveFab.setOnClickListener(CountryClickHandler(this, 0))
        binding.cancelButton.setOnClickListener(CountryClickHandler(this, 1))
        binding.progress.indeterminateTintList = AppColors.primaryTint()
        binding.countryClearFilterButton.setIconTint(AppColors.iconTint())
        binding.countryClearFilterButton.setOnClickListener(CountryClickHandler(this, 2))
        // All three observers are bound to viewLifecycleOwner, so they stop with the view and are
        // registered again for each new one.
        editProfileViewModel.countryNameInput.observe(viewLifecycleOwner, CallbackObserver(CountryObserverCallback(this, 0), 9))
        editProfileViewModel.country.observe(viewLifecycleOwner, CallbackObserver(CountryObserverCallback(this, 1), 9))
        editProfileViewModel.genderInput.observe(viewLifecycleOwner, CallbackObserver(CountryObserverCallback(this, 2), 9))
        // saveStatus is collected against viewLifecycleOwner rather than the fragment itself,
        // tying the collection to the current view.
        FragmentDelegates.collectWithLifecycle(editProfileViewModel.saveStatus, viewLifecycleOwner, SaveStatusCollector(1, this))
        settingsViewModel.navigationEvent.observe(viewLifecycleOwner, StartupEventObserver(1, this))
    }
}
