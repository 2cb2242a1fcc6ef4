// Stand-in for nl.darkbyte country_data's CountryDataException (the library is not served).
package nl.darkbyte.country_data.exception

class CountryDataException(message: String) : RuntimeException(message)
