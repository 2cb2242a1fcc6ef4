/*
 * Maps the icon names the backend sends to enum constants, and each constant to its drawable;
 * TimingLoopType also picks one of these per loop type.
 */
package nu.veldezo.event_core.data.model

import androidx.annotation.DrawableRes
import com.squareup.moshi.Json
import nu.veldezo.event_core.R

/** Icons the backend names for timing loops and points of interest; unknown names read as null. */
enum class Icon {
    @Json(name = "start") START,
    @Json(name = "finish") FINISH,
    @Json(name = "split") SPLIT,
    @Json(name = "water") WATER,
    @Json(name = "food") FOOD,
    @Json(name = "medical") MEDICAL,
    @Json(name = "toilet") TOILET,
    @Json(name = "info") INFO,
    @Json(name = "parking") PARKING,
    @Json(name = "transition") TRANSITION;

    /**
     * The when lists every constant and has no else branch, so a new constant does not compile
     * until its drawable is added here.
     */
    @get:DrawableRes
    val imageRes: Int
        get() = when (this) {
            START -> R.drawable.ic_poi_start
            FINISH -> R.drawable.ic_poi_finish
            SPLIT -> R.drawable.ic_poi_split
            WATER -> R.drawable.ic_poi_water
            FOOD -> R.drawable.ic_poi_food
            MEDICAL -> R.drawable.ic_poi_medical
            TOILET -> R.drawable.ic_poi_toilet
            INFO -> R.drawable.ic_poi_info
            PARKING -> R.drawable.ic_poi_parking
            TRANSITION -> R.drawable.ic_poi_transition
        }
}
