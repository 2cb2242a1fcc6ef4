package animation

import androidx.compose.runtime.mutableFloatStateOf

/** A float Compose state fed from a flow: each emitted value is written to [state]. */
class FloatStateHolder(initial: Float = 0f) {
    val state = Value(initial)

    class Value(initial: Float) {
        private val backing = mutableFloatStateOf(initial)
        val value: Float get() = backing.floatValue

        fun setValue(value: Float) {
            backing.floatValue = value
        }
    }
}
