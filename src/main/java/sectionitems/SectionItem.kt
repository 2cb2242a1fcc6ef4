package sectionitems

/** A collapsible section of a task message, known by its [key]. */
data class SectionItem(val key: String, val title: String? = null)
