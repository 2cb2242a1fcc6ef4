package nu.veldezo.event_core.data.model

import java.io.Serializable

/** A saved or offered set of event filters, passed as a navigation argument. */
data class EventFilterPreset(
    val id: Long,
    val name: String,
    val query: Map<String, String> = emptyMap()
) : Serializable
