package app.common

import app.model.LabeledIcon

/** The rows a dropdown offers, in order; a row's index is what the dropdown reports. */
data class ItemList(val items: List<LabeledIcon>)
