// Stand-in for Bugsnag's internal Logger (R8 name h0): c = debug, g = warning, to android.util.Log.
package com.bugsnag.android

import android.util.Log

open class h0_2 {
    fun c(msg: String) {
        Log.d("Bugsnag", msg)
    }

    fun g(msg: String) {
        Log.w("Bugsnag", msg)
    }
}
