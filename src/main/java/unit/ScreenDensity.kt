package unit

/** The screen density Compose measures with. */
typealias ScreenDensity = androidx.compose.ui.unit.Density

/** [px] pixels in dp. */
fun ScreenDensity.toDp(px: Int): Float = px / density
