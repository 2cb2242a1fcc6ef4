package api

import country.data.Country
import retrofit2.http.GET
import retrofit2.http.Query

interface CountryApi {
    /** [continent] is the continent's key, or null for all countries. */
    @GET("countries")
    suspend fun getCountries(@Query("continent") continent: String?): List<Country>
}
