/*
 * Reads a view's autofill id, which the platform offers from API 26.
 */
package autofillcompat

import android.view.View
import android.view.autofill.AutofillId
import androidx.annotation.RequiresApi

object AutofillIds {
    @RequiresApi(26)
    @JvmStatic
    fun autofillIdOf(view: View): AutofillId = view.autofillId
}
