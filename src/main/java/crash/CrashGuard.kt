package crash

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/** The Facebook SDK crash shield under the names the callers use. */
object CrashGuard {
    @JvmStatic
    fun isCrashing(o: Any): Boolean = CrashShieldHandler.isObjectCrashing(o)

    @JvmStatic
    fun handleThrowable(e: Throwable, o: Any) = CrashShieldHandler.handleThrowable(e, o)
}
