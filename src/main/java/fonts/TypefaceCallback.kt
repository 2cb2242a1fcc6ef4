/*
 * A callback, usable as a lambda, that receives a loaded Android Typeface.
 */
package fonts

import android.graphics.Typeface

fun interface TypefaceCallback {
    fun applyTypeface(typeface: Typeface)
}
