/*
 * Colours a header button or its text can take, read from lower-case JSON names; header components
 * use DEFAULT when none is given.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

enum class HeaderButtonColor {
    @Json(name = "default") DEFAULT,
    @Json(name = "primary") PRIMARY,
    @Json(name = "secondary") SECONDARY,
    @Json(name = "transparent") TRANSPARENT
}
