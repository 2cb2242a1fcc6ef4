/*
 * Holds a country's codes, continent and flag, and looks up a display name from the two-letter
 * code.
 */
package country.data

import java.util.Locale
import nl.darkbyte.country_data.model.Continent

data class Country(
    val name: String,
    val alpha2: String,
    val alpha3: String,
    val continent: Continent,
    val flagResource: Int,
) {
    fun getDisplayCountry2(): String {
        return Locale("",alpha2).displayCountry
    }
}
