package testing

import android.os.Looper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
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

/** Lays the list out on a 1080 × 1920 screen and returns how many rows it draws. */
fun androidx.recyclerview.widget.RecyclerView.drawnRows(): Int {
    measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    return childCount
}

/** What a pull on the layout calls: SwipeRefreshLayout keeps its listener private. */
fun SwipeRefreshLayout.refreshListener() =
    SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(this) as SwipeRefreshLayout.OnRefreshListener
