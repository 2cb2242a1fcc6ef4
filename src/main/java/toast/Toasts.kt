/*
 * Shows the given text briefly as a short platform toast.
 */
package toast

import android.content.Context
import android.widget.Toast

object Toasts {
    fun show(context: Context, text: CharSequence) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
