// Stand-in for the R8-merged class `a` of the measurement package: an analytics params builder (kind 9), a pair holder (b, c_2), and the compat splash-screen installer.
package com.google.android.gms.measurement.internal

import android.app.Activity
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

open class a_2(@JvmField val kind: Int, @JvmField var b: Any?, @JvmField var c_2: Any?, @JvmField val flag: Boolean) {
    /** Params builder: b keeps "key-value" entries, c_2 the Bundle sent with the event. */
    constructor(kind: Int) : this(kind, ArrayList<String>(), Bundle(), false)

    /** Holds two values, e.g. the application and its CloseChannelConfig. */
    constructor(b: Any?, c: Any?) : this(0, b, c, false)

    /** Splash screen installer for [activity]; [M] installs, [P] sets the keep-on-screen condition. */
    constructor(activity: Activity) : this(0, activity, null, false)

    @Suppress("UNCHECKED_CAST")
    private fun add(key: String, value: Any?, put: Bundle.() -> Unit) {
        (b as MutableList<String>).add("$key-$value")
        (c_2 as Bundle).put()
    }

    fun x(key: String, paramKey: String, value: String?) = add(key, value) { putString(paramKey, value) }

    fun w(value: Long, key: String, paramKey: String) = add(key, value) { putLong(paramKey, value) }

    fun t(value: Number, key: String, paramKey: String) = add(key, value) {
        when (value) {
            is Int, is Short, is Byte -> putInt(paramKey, value.toInt())
            is Long -> putLong(paramKey, value)
            else -> putDouble(paramKey, value.toDouble())
        }
    }

    open fun M() {
        c_2 = (b as Activity).installSplashScreen()
    }

    open fun P(condition: SplashScreen.KeepOnScreenCondition) {
        (c_2 as SplashScreen).setKeepOnScreenCondition(condition)
    }
}
