package model

/** A list of items passed on as one value (ListSizeMapper counts them). */
data class ItemWrapper(val items: List<Any?>)
