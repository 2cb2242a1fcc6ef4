package androidx.compose.material3.internal

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The node placing content dragged between anchors: [n] its drag state, [p] the drag axis. */
class t_2(@JvmField val n: State, @JvmField val p: Orientation) {

    /** Anchors by value: [d] the position of one. */
    class Anchors(private val positions: Map<Any?, Float>) {
        fun d(value: Any?): Float = positions[value] ?: Float.NaN
    }

    /** The drag state: [d] its anchors, [h] the value settled on, [f] the current offset. */
    class State(private val anchors: Anchors, initialValue: Any?) {
        @JvmField val h: MutableState<Any?> = mutableStateOf(initialValue)
        private val offset = mutableStateOf(anchors.d(initialValue))

        fun d(): Anchors = anchors
        fun f(): Float = offset.value.also { check(!it.isNaN()) { "The offset was read before being initialized." } }
    }
}
