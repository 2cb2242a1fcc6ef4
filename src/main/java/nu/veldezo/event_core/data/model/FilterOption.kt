package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

data class FilterOption(
    val key: String,
    val title: String,
    val value: String? = null,
    val type: FilterType = FilterType.BUTTON,
    val values: List<String> = emptyList(),
    val selected: Boolean = false,
    /** Shown above the row; none hides the label row. */
    val label: String? = null,
    /** A button row's text. */
    val name: String? = null,
    val hint: String? = null,
    /** A slider's bounds. */
    val min: Double? = null,
    val max: Double? = null,
    /** A text picker's choices (their label shown, their value kept). */
    val options: List<FilterOption>? = null,
    /** Where a button row opens its choices. */
    @Json(name = "screen_type") val screenType: FilterScreenType? = null
) {
    /** Options are told apart by their key. */
    val id: String get() = key
}
