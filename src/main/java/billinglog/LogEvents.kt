package billinglog

import android.util.Log
import com.android.billingclient.api.BillingResult

/** A billing log entry: the [reason] code, the [operation] it happened in and the result. */
class LogEvent(@JvmField val reason: Int, @JvmField val operation: Int, @JvmField val result: BillingResult)

object LogEvents {
    @JvmStatic
    fun create(reason: Int, operation: Int, result: BillingResult): LogEvent = LogEvent(reason, operation, result)
}

/** Keeps the billing client's log on the device (logcat). */
class BillingLogger {
    fun log(event: LogEvent) {
        Log.i("BillingLogger", "reason ${event.reason} in operation ${event.operation}: ${event.result.responseCode} ${event.result.debugMessage}")
    }
}
