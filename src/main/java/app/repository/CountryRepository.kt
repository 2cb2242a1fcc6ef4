package app.repository

import app.api.CountryApi

/**
 * Holds only the API, so country lists have no local cache.
 */
class CountryRepository(
    val countryApi: CountryApi,
)
