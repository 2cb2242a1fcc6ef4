/*
 * Updates the country editor's views from observed values. Every kind reads the fragment's current
 * binding. The list's adapter is created lazily the first time kind 0 or 1 runs, and reused after
 * that.
 */
package countrypicker

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import country.data.Country
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment

/**
 * The country editor's value callbacks, picked by [kind]: 0 shows loading (and fills the list the
 * first time), 1 shows the picked country, 2 keeps saving off while there is an error.
 */
class CountryObserverCallback(val fragment: SettingsEditProfileCountryFragment, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val binding = fragment.binding
        when (kind) {
            0 -> {
                // Only a value of exactly true counts as loading. Null or false shows the save
                // button and hides the progress bar.
                binding.saveFab.isVisible = p1 != true
                binding.progress.isVisible = p1 == true
                // Called here only so the list is filled on the first loading update. The returned
                // adapter is not used.
                adapter()
            }
            1 -> {
                val country = p1 as Country?
                adapter().selected = country
                binding.countryClearFilterButton.text = country?.name.orEmpty()
                binding.countryClearFilterButton.isVisible = country != null
            }
            else -> binding.saveFab.isEnabled = p1 == null
        }
        // Returns Unit to satisfy the (Any?) -> Any? function type.
        return Unit
    }

    private fun adapter(): CountryAdapter {
        val list = fragment.binding.list
        (list.adapter as? CountryAdapter)?.let { return it }
        val viewModel = fragment.editProfileViewModel
        list.layoutManager = LinearLayoutManager(list.context)
        // A tap writes the country into viewModel.country. No view changes until a kind 1 call
        // passes the new value in.
        return CountryAdapter(fragment.countries) { viewModel.country.value = it }.also {
            // Selects the view model's current country first, so a pick made before the list was
            // built shows in bold.
            it.selected = viewModel.country.value
            list.adapter = it
        }
    }
}
