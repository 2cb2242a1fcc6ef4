package androidx.compose.material3.internal

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * AnchoredDraggableState under its R8 name: [d] its anchors, [g] sets the current value, [h] the
 * value a drag is heading for; [m] the drag scope whose offsets ([DragScope.a]) a drag writes.
 */
class q_2(private val anchors: t_2.Anchors, initialValue: Any?) {
    @JvmField val m = DragScope()

    private val current = mutableStateOf(initialValue)
    private val dragTarget = mutableStateOf<Any?>(null)

    val currentValue: Any? get() = current.value
    val targetValue: Any? get() = dragTarget.value ?: current.value

    fun d(): t_2.Anchors = anchors

    fun g(value: Any?) {
        current.value = value
    }

    fun h(target: Any?) {
        dragTarget.value = target
    }

    class DragScope {
        @JvmField val a = Offsets()
    }

    /** [i] the offset (NaN until placed), [j] the last drag velocity. */
    class Offsets {
        @JvmField val i = FloatValue(Float.NaN)
        @JvmField val j = FloatValue(0f)
    }

    /** A float state: [k] sets it. */
    class FloatValue(initial: Float) {
        private val state = mutableFloatStateOf(initial)
        val value: Float get() = state.floatValue

        fun k(value: Float) {
            state.floatValue = value
        }
    }
}
