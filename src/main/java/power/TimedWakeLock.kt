package power

import android.content.Context
import android.os.PowerManager

/**
 * A counted partial wake lock with a timeout: [refCount] acquisitions are released one by one
 * ([releaseOnce]); [forceRelease] drops them all. [lock] guards the count.
 */
class TimedWakeLock(context: Context, @JvmField val tag: String) {
    @JvmField val lock = Any()
    @JvmField var refCount = 0
    private val wakeLock = (context.getSystemService(Context.POWER_SERVICE) as PowerManager)
        .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag).apply { setReferenceCounted(false) }

    fun isHeld(): Boolean = wakeLock.isHeld

    fun forceRelease() {
        refCount = 0
        if (wakeLock.isHeld) wakeLock.release()
    }

    fun releaseOnce() {
        if (refCount > 0) refCount--
        if (refCount == 0 && wakeLock.isHeld) wakeLock.release()
    }
}
