package dropdown

/** A dropdown's label: its text and the icon shown before it. */
data class IconLabel(val text: String, val iconRes: Int)
