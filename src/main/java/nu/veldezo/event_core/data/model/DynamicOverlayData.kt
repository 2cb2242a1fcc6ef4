package nu.veldezo.event_core.data.model

/** Values filled into a dynamic selfie overlay. */
data class DynamicOverlayData(
    val type: DynamicOverlayType = DynamicOverlayType.TRACX,
    val name: String? = null,
    val time: String? = null,
    val distance: String? = null,
    val eventName: String? = null
) {
    /** The overlay drawn over a shared selfie: its values, with the participant's name when it has none. */
    fun getOverlayView(context: android.content.Context, participant: Participant): android.view.View =
        android.widget.LinearLayout(context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            for (line in listOfNotNull(name ?: participant.name, time, distance, eventName)) {
                addView(android.widget.TextView(context).apply {
                    text = line
                    setTextColor(android.graphics.Color.WHITE)
                })
            }
        }
}
