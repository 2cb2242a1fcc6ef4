package nu.veldezo.event_core.data.model

/** Values filled into a dynamic selfie overlay. */
data class DynamicOverlayData(
    val type: DynamicOverlayType = DynamicOverlayType.TRACX,
    val name: String? = null,
    val time: String? = null,
    val distance: String? = null,
    val eventName: String? = null
)
