package data

/** A show of the chat; [color] is its hex color without '#', or null. */
data class Show(val color: String?)
