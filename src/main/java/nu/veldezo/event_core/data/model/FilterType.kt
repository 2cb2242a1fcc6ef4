/*
 * The kinds of filter control, read by Moshi from their snake-case JSON names; FilterOption uses
 * BUTTON when no type is given.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

enum class FilterType {
    @Json(name = "button") BUTTON,
    @Json(name = "toggle") TOGGLE,
    @Json(name = "slider") SLIDER,
    @Json(name = "range_slider") RANGE_SLIDER,
    @Json(name = "date_picker") DATE_PICKER,
    @Json(name = "text_input") TEXT_INPUT,
    @Json(name = "text_picker") TEXT_PICKER
}
