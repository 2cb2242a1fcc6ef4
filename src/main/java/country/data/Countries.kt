package country.data

import nl.darkbyte.country_data.World

object Countries {
    /** The country with this code, or the "xx" world entry when there is none. */
    @JvmStatic
    fun findByAlpha2(code: String): Country = World.getCountry(code)
}
