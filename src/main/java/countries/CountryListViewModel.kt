package countries

import androidx.lifecycle.ViewModel
import app.repository.CountryRepository

/** The list of countries to pick from. Created by the DI graph (SwitchingProvider). */
class CountryListViewModel(
    val countryRepository: CountryRepository,
) : ViewModel()
