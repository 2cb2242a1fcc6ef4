package com.google.android.gms.internal.play_billing

import android.os.Bundle
import android.util.Log

/** play_billing's log and response-bundle helper under its R8 name. */
object n_2 {
    @JvmStatic
    fun f(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun g(tag: String, message: String, error: Throwable) {
        Log.w(tag, message, error)
    }

    /** The bundle's RESPONSE_CODE: ERROR (6) for no bundle, OK (0) when it has none. */
    @JvmStatic
    fun a(bundle: Bundle?, tag: String): Int {
        if (bundle == null) {
            Log.w(tag, "Unexpected null bundle received!")
            return 6
        }
        return when (val code = bundle.get("RESPONSE_CODE")) {
            null -> 0
            is Int -> code
            is Long -> code.toInt()
            else -> {
                Log.w(tag, "Unexpected type for bundle response code: ${code.javaClass.name}")
                6
            }
        }
    }

    /** The bundle's DEBUG_MESSAGE, empty when it has none. */
    @JvmStatic
    fun c(bundle: Bundle?, tag: String): String = bundle?.getString("DEBUG_MESSAGE").orEmpty()
}
