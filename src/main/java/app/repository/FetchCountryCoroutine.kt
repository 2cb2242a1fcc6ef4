/*
 * Fetches the countries of a continent by its key and returns the list without storing it.
 */
package app.repository

import country.data.Country

import nu.veldezo.event_core.data.model.Continent

internal suspend fun fetchCountryCoroutine(repository: CountryRepository, continent: Continent): List<Country> {
    val key = continent.getKey()
    return repository.countryApi.getCountries(
        key,
    )
}
