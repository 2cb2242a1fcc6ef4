/*
 * Serves FindParticipantsFragment as both refresh and insets listener: a pull to refresh asks the
 * view model to reload, and inset changes push the app bar clear of the system bars.
 */
package app.participants

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment

/* Refresh and window insets handling of FindParticipantsFragment. */
class FindParticipantsInsetsListener(private val receiver: FindParticipantsFragment) :
    SwipeRefreshLayout.OnRefreshListener, OnApplyWindowInsetsListener {

    override fun onRefresh() {
        receiver.viewModel.refresh()
    }

    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
        val headerContainer = receiver.binding.appBarLayout
        // The cast assumes margin layout params; the bottom margin is left untouched.
        val marginLayoutParams = headerContainer.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.leftMargin = insets.left
        marginLayoutParams.rightMargin = insets.right
        marginLayoutParams.topMargin = insets.top
        // Reassigning layoutParams makes the view lay out again with the new margins.
        headerContainer.layoutParams = marginLayoutParams
        // Insets are returned unconsumed, so other views still receive them.
        return windowInsetsCompat
    }
}
