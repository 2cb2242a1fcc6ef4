package event.filter

import nl.darkbyte.country_data.World

/** The flag drawable of the country with this code (0 when it has none). */
val String.flagResource: Int get() = World.getCountry(this).flagResource
