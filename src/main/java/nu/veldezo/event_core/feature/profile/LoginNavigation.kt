package nu.veldezo.event_core.feature.profile

import android.content.Intent
import androidx.navigation.NavController

/** Opens the SportID account screen: registration with [isSignUp], else log-in. */
fun NavController.navigateToLogin(isSignUp: Boolean = false) {
    val activity = if (isSignUp) "nu.veldezo.sportid.register.RegisterActivity" else "nu.veldezo.sportid.login.LoginActivity"
    context.startActivity(Intent().setClassName(context, activity))
}
