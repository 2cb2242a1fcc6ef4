package sharing

import android.content.Intent
import androidx.fragment.app.Fragment

object ShareHelpers {
    /** Shares an intent from [fragment] through the system chooser; made on first use. */
    fun lazyFor(fragment: Fragment): Lazy<(Intent) -> Unit> =
        lazy { { intent -> fragment.startActivity(Intent.createChooser(intent, null)) } }
}
