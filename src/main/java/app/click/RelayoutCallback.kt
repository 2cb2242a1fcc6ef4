/*
 * A callback taking three untyped arguments. For kind 0 or 1 it treats the first argument as a
 * Flow and requests a new layout of it.
 */
package app.click

import androidx.constraintlayout.helper.widget.Flow
import nu.veldezo.event_core.data.model.FilterScreenType

class RelayoutCallback(val kind: Int) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(o: Any?, o1: Any?, o2: Any?) {
        when (kind) {
            0 -> {
                val view = o as Flow
                // These casts only check types: a null or non-Int argument throws before
                // requestLayout runs.
                o1 as Int
                o2 as Int
                view.requestLayout()
            }

            1 -> {
                val view = o as Flow
                o1 as Int
                o2 as Int
                view.requestLayout()
            }

            else -> {
                val filterKey = o as String
                val filterValue = o1 as String?
                val type = o2 as FilterScreenType
            }
        }
    }
}
