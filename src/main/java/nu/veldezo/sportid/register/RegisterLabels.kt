package nu.veldezo.sportid.register

import country.data.Country
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.sportid.R

/** The country's name in the device's language. */
internal val Country.displayName: String get() = getDisplayCountry2()

/** The string resource naming the gender. */
internal val Gender.translatedName: Int
    get() = when (this) {
        Gender.MALE -> R.string.prof_gender_male
        Gender.FEMALE -> R.string.prof_gender_female
        Gender.OTHER -> R.string.prof_gender_other
        Gender.UNKNOWN -> R.string.prof_gender_unknown
    }
