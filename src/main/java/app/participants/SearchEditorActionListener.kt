/*
 * Reacts to the keyboard's search action in SearchParticipantsFragment's search field by passing
 * the fragment and the field to c.w.
 */
package app.participants

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.camera.core.c
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment

/* Handles the search action of the search field of SearchParticipantsFragment. */
class SearchEditorActionListener(private val receiver: SearchParticipantsFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            c.w(receiver, textView!!)
        }
        // Returning true for every action, search or not, reports the event as handled.
        return true
    }
}
