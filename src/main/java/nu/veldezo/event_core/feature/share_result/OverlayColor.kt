package nu.veldezo.event_core.feature.share_result

import androidx.compose.ui.graphics.Color

/** The colours the share pages' overlay (texts and lines) can be drawn in. */
enum class OverlayColor(val color: Color) {
    WHITE(Color.White),
    BLACK(Color.Black),
}
