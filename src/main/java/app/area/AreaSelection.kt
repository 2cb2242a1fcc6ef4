package app.area

/** What is selected in [area]; a new selection starts with nothing selected. */
data class AreaSelection(val area: Area, val selected: Set<Any?> = emptySet())
