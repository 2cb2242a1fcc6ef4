package nu.veldezo.shared.data.model

import com.squareup.moshi.Json

/** The last value stands for "not given" and is left out of the pickers (values().dropLast(1)). */
enum class Gender(val key: String) {
    @Json(name = "male") MALE("male"),
    @Json(name = "female") FEMALE("female"),
    @Json(name = "other") OTHER("other"),
    @Json(name = "unknown") UNKNOWN("unknown");

    companion object {
        fun fromKey(key: String?): Gender? = entries.firstOrNull { it.key == key }
    }
}
