package nu.veldezo.event_core.data.model

data class Shortcut(
    val id: Long,
    val title: String,
    val description: String? = null,
    val icon: Icon? = null,
    val url: String? = null,
    val action: String? = null
)
