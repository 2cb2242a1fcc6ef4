// Stands in for Haze's defaults (HazeDefaults, not served).
package haze

object BlurSettings {
    /** The default blur radius, in dp. */
    const val radius: Float = 20f
}
