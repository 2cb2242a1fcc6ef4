/*
 * Builds FragmentSearchParticipantsBinding from an inflated root by looking up seven required
 * child views in a fixed order. The lookups nest, so each runs only after the previous one
 * succeeded, and missingId holds the id of the view currently being looked up. When any lookup
 * returns null, control falls through to the end, which turns missingId into a resource name and
 * throws; when all succeed, the root itself becomes the binding's first argument.
 */
package app.participants

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentSearchParticipantsBinding
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.viewbinding.ViewBinderUtil

/* Binds FragmentSearchParticipantsBinding to its root view. */
object SearchParticipantsBindingFunction : (View) -> FragmentSearchParticipantsBinding {
    override fun invoke(view: View): FragmentSearchParticipantsBinding {
        // It starts at the first id, so a missing first view is reported correctly.
        var missingId = 2131362040
        val cancelButton = ViewBinderUtil.findView(2131362040, view) as ImageView?
        if (cancelButton != null) {
            missingId = 2131362062
            val searchButton = ViewBinderUtil.findView(2131362062, view) as EventActionButton?
            if (searchButton != null) {
                missingId = 2131363119
                val recyclerView = ViewBinderUtil.findView(2131363119, view) as
                        RecyclerView?
                if (recyclerView != null) {
                    missingId = 2131363173
                    val searchCard =
                        ViewBinderUtil.findView(2131363173, view) as CardView?
                    if (searchCard != null) {
                        missingId = 2131363177
                        val searchEditText =
                            ViewBinderUtil.findView(2131363177, view) as EditText?
                        if (searchEditText != null) {
                            missingId = 2131363426
                            val swipeRefresh =
                                ViewBinderUtil.findView(2131363426, view) as EventSwipeRefreshLayout?
                            if (swipeRefresh != null) {
                                missingId = 2131363535
                                val emptyState = ViewBinderUtil.findView(2131363535, view) as LinearLayout?
                                if (emptyState != null) {
                                    // The root must be a ConstraintLayout; any other root type
                                    // fails with ClassCastException instead of the missing-view
                                    // message.
                                    val constraintLayout = view as ConstraintLayout
                                    return FragmentSearchParticipantsBinding(
                                        constraintLayout,
                                        cancelButton,
                                        searchButton,
                                        recyclerView,
                                        searchCard,
                                        searchEditText,
                                        swipeRefresh,
                                        emptyState,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the recycler view is missing, missingId is 2131363119 at this point, so the
        // message names that resource and not an earlier one that was found.
        val resourceId = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceId))
    }
}
