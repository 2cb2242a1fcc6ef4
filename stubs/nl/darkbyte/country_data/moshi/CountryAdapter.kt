// Stand-in for nl.darkbyte country_data's Moshi CountryAdapter: a Country is written and read as its alpha-2 code.
package nl.darkbyte.country_data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import country.data.Country
import nl.darkbyte.country_data.World

class CountryAdapter {
    @ToJson
    fun toJson(country: Country): String = country.alpha2

    @FromJson
    fun fromJson(code: String): Country = World.getCountry(code)
}
