/*
 * Binds the full-screen replay layout by looking up each required child of the root view by
 * resource id, one nested check per view. It builds a FragmentRaceReplayFullScreenBinding only
 * when every lookup succeeds. The toolbar is bound in two levels: the controls view inside it is
 * bound first, then wrapped together with the toolbar LinearLayout into a ReplayToolbarBinding.
 * The first missing view ends the chain and raises NullPointerException naming the resource of the
 * id last attempted. A single shared instance is kept in the companion so callers can pass the
 * function as a value.
 */
package replay.fullscreen.internal

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import functions.OneArgFunction
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.databinding.FragmentRaceReplayFullScreenBinding
import replaybinding.ReplayPlaybackControlsBinding as ReplayControlsBinding
import replaybinding.ReplayToolbarBinding
import app.viewbinding.ViewBinderUtil as ViewLookup

class ReplayBindingFunction : OneArgFunction {
    override fun invoke(o: Any?): Any {
        val view = o as View
        // i always holds the id currently being looked up, so the shared throw at the end names
        // exactly the view that was missing.
        var i = 2131362197
        val button = ViewLookup.findChildViewById(2131362197, view) as EventActionButton?
        if (button != null) {
            i = 2131362265
            val view1 = ViewLookup.findChildViewById(2131362265, view)
            if (view1 != null) {
                // This lookup searches inside the toolbar view, not the root, so a missing child
                // here is reported through the toolbar's own resources.
                val view2 = ViewLookup.findChildViewById(2131362264, view1)
                if (view2 == null) {
                    val resourceName = view1.getResources().getResourceName(2131362264)
                    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                }
                val controls = ReplayControlsBinding.bind(view2)
                // The toolbar view is cast to LinearLayout; a different view type at this id fails
                // with ClassCastException rather than the missing-view error.
                val toolbar = ReplayToolbarBinding(view1 as LinearLayout, controls)
                i = 2131362266
                val button1 = ViewLookup.findChildViewById(2131362266, view) as FloatingActionButton?
                if (button1 != null) {
                    i = 2131362794
                    val view3 = ViewLookup.findChildViewById(2131362794, view) as FragmentContainerView?
                    if (view3 != null) {
                        i = 2131362985
                        val indicator = ViewLookup.findChildViewById(2131362985, view) as IndefinitePagerIndicator?
                        if (indicator != null) {
                            i = 2131362986
                            val pager = ViewLookup.findChildViewById(2131362986, view) as ViewPager2?
                            if (pager != null) {
                                i = 2131362987
                                val layout = ViewLookup.findChildViewById(2131362987, view) as FrameLayout?
                                if (layout != null) {
                                    // Reached only when all seven lookups succeeded; the root must
                                    // also be a CoordinatorLayout or the cast throws.
                                    return FragmentRaceReplayFullScreenBinding(view as CoordinatorLayout, view3, layout, pager, indicator, button, toolbar, button1)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every early exit lands here, e.g. a missing pager leaves i at the pager id and the
        // message names that resource.
        val resourceName = view.getResources().getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    companion object {
        @JvmField
        val BIND_FUNCTION = ReplayBindingFunction()
    }
}
