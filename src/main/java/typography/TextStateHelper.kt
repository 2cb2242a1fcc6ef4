package typography

import android.graphics.Typeface

interface TextStateHelper {
    /** Returns true when the typeface changed. */
    fun updateTypeface(typeface: Typeface): Boolean

    fun recalculate(force: Boolean)
}
