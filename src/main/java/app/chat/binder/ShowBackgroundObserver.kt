/*
 * Forwards each non-null show to setShowBackgroundColor, on the survey action when kind is 0 or on
 * the web page action for any other kind.
 */
package app.chat.binder

import androidx.lifecycle.Observer
import databinding.ChatDialogBinding
import model.Show

class ShowBackgroundObserver(
    val dialogBinding: ChatDialogBinding,
    val kind: Int
) : Observer<Show?> {

    override fun onChanged(value: Show?) {
        when (kind) {
            0 -> {
                // A null show leaves the current background unchanged.
                val background = value ?: return
                dialogBinding.surveyAction.setShowBackgroundColor(background)
            }
            else -> {
                val background = value ?: return

                dialogBinding.webPageAction.setShowBackgroundColor(background)
            }
        }
    }
}
