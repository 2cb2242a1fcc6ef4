package model

/** A point on a route: [fraction] of the way along the segment that starts at route point [index]. */
data class RoutePosition(val fraction: Float, val index: Int)
