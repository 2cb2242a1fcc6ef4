// Stands in for Haze's HazeStyle (not served): blur radius in dp, noise factor, and the tint as a packed Compose colour.
package haze

class HazeStyle(val blurRadius: Float, val noiseFactor: Float, val tint: Long)
