/*
 * Builds the find-participants screen binding from an inflated root view. It looks up eight child
 * views by resource id and casts each to its expected type. The first one that is missing stops
 * the build with a NullPointerException naming that resource. The root itself becomes the
 * binding's CoordinatorLayout. As a singleton of type (View) -> FragmentFindParticipantsBinding,
 * it can be passed anywhere such a function is expected.
 */
package app.participants

import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout

import app.databinding.FragmentFindParticipantsBinding
import app.viewbinding.ViewBinderUtil
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout

object FindParticipantsBindFunction : (View) -> FragmentFindParticipantsBinding {
    override fun invoke(view: View): FragmentFindParticipantsBinding {
        // A single mutable id is reused for every lookup, and each failure block reads it when it
        // runs, so the error message always names the id that was just searched.
        var id: Int
        val appBarLayout: AppBarLayout
        val arrowBack: ImageView
        val errorContainer: EventActionButton
        val errorMessage: RecyclerView
        val listParticipants: RecyclerView
        val actionRefresh: CardView
        val refresh: EventActionButton
        val swipeRefresh: EventSwipeRefreshLayout
        id = R.id.app_bar_layout
        // The nullable cast lets a failed lookup (null) fall through to the elvis branch, but a
        // view found with a different type throws ClassCastException instead.
        appBarLayout = ViewBinderUtil.findChildViewById(id, view) as AppBarLayout? ?: run {
            // getResourceName turns the numeric id into its full package:type/entry name, so the
            // message is readable.
            val missingId = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        id = R.id.arrow_back
        arrowBack = ViewBinderUtil.findChildViewById(id, view) as ImageView? ?: run {
            val missingId = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        id = R.id.error_container
        errorContainer = ViewBinderUtil.findChildViewById(id, view) as EventActionButton? ?: run {
            val missingId = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        id = R.id.error_message
        errorMessage = ViewBinderUtil.findChildViewById(id, view) as RecyclerView? ?: run {
            val missingId = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        id = R.id.list_participants
        listParticipants = ViewBinderUtil.findChildViewById(id, view) as RecyclerView? ?: run {
            val missingId = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        id = R.id.action_refresh
        actionRefresh = ViewBinderUtil.findChildViewById(id, view) as CardView? ?: run {
            val missingId = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        id = R.id.refresh
        refresh = ViewBinderUtil.findChildViewById(id, view) as EventActionButton? ?: run {
            val missingId = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        id = R.id.swipe_refresh
        swipeRefresh = ViewBinderUtil.findChildViewById(id, view) as EventSwipeRefreshLayout?
            ?: run {
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        // The root is cast rather than searched, so a root that is not a CoordinatorLayout throws
        // ClassCastException. The arguments are positional and must keep the binding constructor's
        // parameter order.
        return FragmentFindParticipantsBinding(
            view as CoordinatorLayout,
            appBarLayout,
            arrowBack,
            errorContainer,
            errorMessage,
            listParticipants,
            actionRefresh,
            refresh,
            swipeRefresh,
        )
    }
}
