package testing

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import network.BackendUrl
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts the app as the launcher does (SplashActivity, then the MainActivity it starts), on the event backend at [backendUrl] if one is given. */
fun launchApp(backendUrl: String? = null): MainActivity {
    backendUrl?.let { System.setProperty(BackendUrl.PROPERTY, it) }
    val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
    return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
}

/** The app's nav host. */
val MainActivity.host: NavHostFragment
    get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

/** The screen the nav host shows (it follows a navigation once the main looper has run). */
fun MainActivity.page(): Fragment? = host.childFragmentManager.primaryNavigationFragment

/** Navigates the app to [destination], runs the main looper, and returns the screen the nav host shows. */
fun MainActivity.open(destination: Int, args: Bundle? = null): Fragment? {
    navController.navigate(destination, args)
    shadowOf(Looper.getMainLooper()).idle()
    return page()
}
