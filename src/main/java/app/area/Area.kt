package app.area

/** A part of the screen a selection can be made in, named by its key. */
data class Area(val key: String)
