package splash

import android.app.Activity
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.google.android.gms.measurement.internal.a_2

/** The splash screen on API 31+, where the platform shows it; androidx.core.splashscreen drives it. */
class SplashScreenApi31(val activity: Activity) : a_2(activity) {

    private var splashScreen: SplashScreen? = null

    override fun M() {
        splashScreen = activity.installSplashScreen()
    }

    override fun P(condition: SplashScreen.KeepOnScreenCondition) {
        (splashScreen ?: activity.installSplashScreen().also { splashScreen = it })
            .setKeepOnScreenCondition(condition)
    }
}
