package nu.veldezo.event_core.data.model

/** A shortcut as the shortcut list shows it. */
data class ListShortcut(
    val id: Long,
    val title: String,
    val description: String? = null,
    val icon: Icon? = null
)
