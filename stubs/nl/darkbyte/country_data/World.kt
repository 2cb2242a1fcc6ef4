// Stand-in for nl.darkbyte country_data's World (the country list), built from java.util.Locale's ISO countries.
package nl.darkbyte.country_data

import android.content.Context
import android.icu.util.Region
import country.data.Country
import java.util.Locale
import nl.darkbyte.country_data.exception.CountryDataException
import nl.darkbyte.country_data.model.Continent

object World {
    /** The application context given to [init]; null before. */
    @JvmStatic
    var context: Context? = null
        private set

    /** Every country, plus the "xx" entry that stands for the whole world; null before [init]. */
    @get:JvmName("countryList")
    @JvmStatic
    var countries: List<Country>? = null
        private set

    @JvmStatic
    fun init(context: Context) {
        if (this.context != null) return
        this.context = context.applicationContext ?: context
        countries = listOf(Country("World", "xx", "xxx", Continent.UNKNOWN, 0)) +
            Locale.getISOCountries().map { code ->
                val locale = Locale("", code)
                val alpha3 = try { locale.isO3Country } catch (e: Exception) { "" }
                Country(locale.getDisplayCountry(Locale.ENGLISH), code.lowercase(Locale.ROOT), alpha3.lowercase(Locale.ROOT), continentOf(code), 0)
            }
    }

    @JvmStatic
    fun getCountries(): List<Country> =
        countries ?: throw CountryDataException("You have to call World.init(getApplicationContext()) before this method.")

    /** The country with this alpha-2 or alpha-3 code (any case), or the "xx" world entry when none has it. */
    @JvmStatic
    fun getCountry(code: String?): Country {
        val all = getCountries()
        val key = code?.lowercase(Locale.ROOT)
        return all.firstOrNull { it.alpha2 == key || it.alpha3 == key } ?: all.first()
    }

    private fun continentOf(code: String): Continent = try {
        val region = Region.getInstance(code)
        Continent.fromRegions(
            region.getContainingRegion(Region.RegionType.CONTINENT)?.toString(),
            region.getContainingRegion(Region.RegionType.SUBCONTINENT)?.toString(),
        ).let { if (code == "AQ") Continent.ANTARCTICA else it }
    } catch (e: IllegalArgumentException) {
        Continent.UNKNOWN
    }
}
