package app.filter

import nu.veldezo.event_core.data.model.FilterOption

/** One row of a filter list: the option and the value chosen for it (as text), if any. */
data class FilterItem(val option: FilterOption, val value: String? = null)
