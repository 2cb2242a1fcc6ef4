package app.text

/** A label as it leads a value: "Rating" gives "Rating:". */
fun formatLabel(label: String): String = "$label:"
