/*
 * Exposes Compose's standard font weights as static fields that Java callers can read.
 */
package font

/** Compose's named font weights. */
object FontWeight {
    /**
     * Light is weight 300. Normal (400), Medium (500), SemiBold (600) and Bold (700) follow in
     * steps of 100.
     */
    @JvmField val Light = androidx.compose.ui.text.font.FontWeight.Light
    @JvmField val Normal = androidx.compose.ui.text.font.FontWeight.Normal
    @JvmField val Medium = androidx.compose.ui.text.font.FontWeight.Medium
    @JvmField val SemiBold = androidx.compose.ui.text.font.FontWeight.SemiBold
    @JvmField val Bold = androidx.compose.ui.text.font.FontWeight.Bold
}
