package progress

/** How far along the course a split lies, as a share of the race distance (0 to 1). */
data class MovingProgress(val name: String, val fraction: Float)
