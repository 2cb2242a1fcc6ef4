// Stand-in for nl.darkbyte country_data's Continent (the library is not served).
package nl.darkbyte.country_data.model

enum class Continent {
    AFRICA, ANTARCTICA, ASIA, EUROPE, NORTH_AMERICA, OCEANIA, SOUTH_AMERICA, UNKNOWN;

    companion object {
        /** From the UN M.49 codes of the continent and subcontinent holding a country. */
        @JvmStatic
        fun fromRegions(continent: String?, subcontinent: String?): Continent = when (continent) {
            "002" -> AFRICA
            "142" -> ASIA
            "150" -> EUROPE
            "009" -> OCEANIA
            "019" -> if (subcontinent == "005") SOUTH_AMERICA else NORTH_AMERICA
            else -> UNKNOWN
        }
    }
}
