package util

import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's Firebase Analytics instance, fetched on first use. */
fun Fragment.analytics(): Lazy<FirebaseAnalytics> = lazy { FirebaseAnalytics.getInstance(requireContext()) }
