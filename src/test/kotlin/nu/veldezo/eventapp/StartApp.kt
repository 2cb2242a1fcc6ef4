package nu.veldezo.eventapp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.splash.SplashActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.stopKoin
import testing.idleWhile

/** The README's start command: starts the app in Robolectric and prints what the screen shows. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @After
    fun stopApp() = stopKoin()

    @Test
    fun start() {
        // The launcher activity, as the home screen starts it; it routes on to the activity it starts.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        println("== ${splash.javaClass.simpleName} -> ${next.component?.shortClassName}")
        val activity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The start screen has loaded once its events are listed and its loading overlay is gone.
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        idleWhile(15_000) { (recycler.adapter?.itemCount ?: 0) == 0 || activity.findViewById<View>(R.id.loading_indicator) != null }
        println("== ${activity.javaClass.simpleName}")
        print(activity.window.decorView.findViewById<View>(android.R.id.content), 0)
    }

    private fun print(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
