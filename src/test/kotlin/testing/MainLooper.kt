package testing

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Runs the main looper in 100 ms steps while [pending] holds, for at most [timeoutMs]. */
fun idleWhile(timeoutMs: Long = 10_000, pending: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (pending() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}
