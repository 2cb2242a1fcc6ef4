package nu.veldezo.event_core.data.model

data class FilterOption(
    val key: String,
    val title: String,
    val value: String? = null,
    val type: FilterType = FilterType.BUTTON,
    val values: List<String> = emptyList(),
    val selected: Boolean = false
) {
    /** Options are told apart by their key. */
    val id: String get() = key
}
