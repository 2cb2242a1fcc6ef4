/*
 * Holds the country API that fetchCountryCoroutine queries; nothing is cached.
 */
package app.repository

import api.CountryApi

class CountryRepository(
    val countryApi: CountryApi,
)
