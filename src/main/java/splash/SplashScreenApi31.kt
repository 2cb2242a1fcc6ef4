package splash

import android.app.Activity
import com.google.android.gms.measurement.internal.a_2

/**
 * The splash screen on API 31+, where the platform draws it. Installing and the keep-on-screen
 * condition go through androidx.core.splashscreen like the compat installer; the library itself
 * takes its API 31 path there.
 */
class SplashScreenApi31(activity: Activity) : a_2(activity)
