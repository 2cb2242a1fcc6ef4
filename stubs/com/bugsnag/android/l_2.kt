// Stand-in for Bugsnag's static helpers (R8 name l): l registers a receiver without failing, d gives a stored session's start time.
package com.bugsnag.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter

object l_2 {
    @JvmStatic
    fun l(context: Context?, receiver: BroadcastReceiver, filter: IntentFilter, logger: h0_2) {
        try {
            context?.registerReceiver(receiver, filter)
        } catch (e: SecurityException) {
            logger.g("Failed to register receiver: $e")
        } catch (e: RuntimeException) {
            logger.g("Failed to register receiver: $e")
        }
    }

    @JvmStatic
    fun d(session: t0_2): Long = session.startedAt.time
}
