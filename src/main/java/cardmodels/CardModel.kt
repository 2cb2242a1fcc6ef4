package cardmodels

/** A card's title and text, and what a tap on it does (none: not clickable). */
class CardModel(val title: String, val text: String? = null, val onClick: (() -> Unit)? = null)
