package maps

/** Told when a map's camera starts to move, with the reason (1: the user's gesture). */
interface CameraMoveListener {
    fun onStateChanged(newState: Int)
}
