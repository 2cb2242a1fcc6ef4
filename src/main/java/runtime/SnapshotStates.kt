package runtime

/** A snapshot state holding a Float. */
typealias MutableFloatState = androidx.compose.runtime.MutableFloatState

object SnapshotStates {
    @JvmStatic
    fun mutableFloatStateOf(value: Float): MutableFloatState = androidx.compose.runtime.mutableFloatStateOf(value)
}
