/*
 * Lets implementations work on InsetsSnapshot instead of WindowInsetsCompat, because the default
 * method wraps the incoming insets and unwraps the returned snapshot.
 */
package viewcompat

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** OnApplyWindowInsetsListener taking and giving an [InsetsSnapshot]. */
interface InsetsListener : OnApplyWindowInsetsListener {
    fun onApplyInsets(rootView: View, insets: InsetsSnapshot): InsetsSnapshot

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = onApplyInsets(v, InsetsSnapshot(insets)).insets
}
