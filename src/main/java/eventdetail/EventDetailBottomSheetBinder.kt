/*
 * Binds the root view of the event detail bottom sheet into FragmentEventDetailBottomSheetBinding
 * by looking up 36 child views by id in a fixed order. The class is a function reference to the
 * binding's bind(View), so the shared instance can be passed wherever a (View) -> Any? is
 * expected. Each lookup either yields the typed view or leaves the chain early. An exception
 * naming the first missing id then ends the call.
 */
package eventdetail

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView

import app.viewbinding.ViewBinderUtil

import kotlin.jvm.internal.FunctionReferenceImpl

import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentEventDetailBottomSheetBinding

/**
 * These parameters only describe the reference to FunctionReferenceImpl and play no part in the
 * lookups.
 */
class EventDetailBottomSheetBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (View) -> Any? {
    companion object {
        /**
         * Arity 1 matches bind's single View parameter, and the signature string must match bind's
         * JVM descriptor.
         */
        val instance = EventDetailBottomSheetBinder(
            1,
            FragmentEventDetailBottomSheetBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentEventDetailBottomSheetBinding;",
            0
        )
    }

    /**
     * p0 must be the layout root and a FrameLayout, because it is cast when the binding is built.
     */
    override fun invoke(p0: View): Any? {
        // Holds the id of the view being looked up, so a missing one can be named in the error.
        var id = 2131362105
        // A failed lookup leaves this block with id still set to the id that was not found, which
        // skips the return. Only a full run returns from invoke inside the block.
        run {
            // This lookup has no cast, so a view of any type is accepted.
            val view1 = ViewBinderUtil.findChildViewById(2131362105, p0) ?: return@run
            id = 2131362257
            // This view is looked up only to check that it is present, and the result is dropped.
            // A found view of another type fails the cast with ClassCastException and does not
            // reach the missing-view path.
            ViewBinderUtil.findChildViewById(2131362257, p0) as ConstraintLayout? ?: return@run
            id = 2131362296
            val textView1 = ViewBinderUtil.findChildViewById(2131362296, p0) as TextView? ?: return@run
            id = 2131362315
            val textView2 = ViewBinderUtil.findChildViewById(2131362315, p0) as TextView? ?: return@run
            id = 2131362496
            val imageView1 = ViewBinderUtil.findChildViewById(2131362496, p0) as ImageView? ?: return@run
            id = 2131362534
            val imageView2 = ViewBinderUtil.findChildViewById(2131362534, p0) as ImageView? ?: return@run
            id = 2131362564
            val view2 = ViewBinderUtil.findChildViewById(2131362564, p0) ?: return@run
            id = 2131362565
            val textView3 = ViewBinderUtil.findChildViewById(2131362565, p0) as TextView? ?: return@run
            id = 2131362566
            val recyclerView1 = ViewBinderUtil.findChildViewById(2131362566, p0) as RecyclerView? ?: return@run
            id = 2131362567
            // The custom EventButton is checked by cast in the same way as the platform widgets.
            val button = ViewBinderUtil.findChildViewById(2131362567, p0) as EventButton? ?: return@run
            id = 2131362568
            val imageView3 = ViewBinderUtil.findChildViewById(2131362568, p0) as ImageView? ?: return@run
            id = 2131362569
            val textView4 = ViewBinderUtil.findChildViewById(2131362569, p0) as TextView? ?: return@run
            id = 2131362570
            val textView5 = ViewBinderUtil.findChildViewById(2131362570, p0) as TextView? ?: return@run
            id = 2131362571
            // Barrier, Guideline, CardView, one TextView and NestedScrollView are also checked and
            // then dropped. These make six of the 36 lookups, and the other 30 are kept.
            ViewBinderUtil.findChildViewById(2131362571, p0) as Barrier? ?: return@run
            id = 2131362686
            val imageView4 = ViewBinderUtil.findChildViewById(2131362686, p0) as ImageView? ?: return@run
            id = 2131362779
            val textView6 = ViewBinderUtil.findChildViewById(2131362779, p0) as TextView? ?: return@run
            id = 2131362785
            val imageView5 = ViewBinderUtil.findChildViewById(2131362785, p0) as ImageView? ?: return@run
            id = 2131362786
            ViewBinderUtil.findChildViewById(2131362786, p0) as Guideline? ?: return@run
            id = 2131362795
            ViewBinderUtil.findChildViewById(2131362795, p0) as CardView? ?: return@run
            id = 2131362796
            // The fragment container is kept so the binding can host a child fragment view.
            val fragmentContainer =
                ViewBinderUtil.findChildViewById(2131362796, p0) as FragmentContainerView? ?: return@run
            id = 2131362797
            ViewBinderUtil.findChildViewById(2131362797, p0) as TextView? ?: return@run
            id = 2131363084
            val view3 = ViewBinderUtil.findChildViewById(2131363084, p0) ?: return@run
            id = 2131363086
            val textView7 = ViewBinderUtil.findChildViewById(2131363086, p0) as TextView? ?: return@run
            id = 2131363090
            val recyclerView2 = ViewBinderUtil.findChildViewById(2131363090, p0) as RecyclerView? ?: return@run
            id = 2131363111
            val textView8 = ViewBinderUtil.findChildViewById(2131363111, p0) as TextView? ?: return@run
            id = 2131363122
            val linearLayout1 = ViewBinderUtil.findChildViewById(2131363122, p0) as LinearLayout? ?: return@run
            id = 2131363124
            val view4 = ViewBinderUtil.findChildViewById(2131363124, p0) ?: return@run
            id = 2131363174
            ViewBinderUtil.findChildViewById(2131363174, p0) as NestedScrollView? ?: return@run
            id = 2131363260
            val imageView6 = ViewBinderUtil.findChildViewById(2131363260, p0) as ImageView? ?: return@run
            id = 2131363301
            val textView9 = ViewBinderUtil.findChildViewById(2131363301, p0) as TextView? ?: return@run
            id = 2131363368
            val constraintLayout =
                ViewBinderUtil.findChildViewById(2131363368, p0) as ConstraintLayout? ?: return@run
            id = 2131363369
            val flow = ViewBinderUtil.findChildViewById(2131363369, p0) as Flow? ?: return@run
            id = 2131363519
            val textView10 = ViewBinderUtil.findChildViewById(2131363519, p0) as TextView? ?: return@run
            id = 2131363540
            val view5 = ViewBinderUtil.findChildViewById(2131363540, p0) ?: return@run
            id = 2131363631
            val linearLayout2 = ViewBinderUtil.findChildViewById(2131363631, p0) as LinearLayout? ?: return@run
            id = 2131363632
            val view6 = ViewBinderUtil.findChildViewById(2131363632, p0) ?: return@run
            // The arguments must follow the binding constructor's order: the root first, then the
            // 30 kept views in lookup order.
            return FragmentEventDetailBottomSheetBinding(
                p0 as FrameLayout, view1,
                textView1, textView2, imageView1, imageView2, view2,
                textView3, recyclerView1, button, imageView3, textView4,
                textView5, imageView4, textView6, imageView5, fragmentContainer,
                view3, textView7, recyclerView2, textView8, linearLayout1,
                view4, imageView6, textView9, constraintLayout, flow,
                textView10, view5, linearLayout2, view6
            )
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // It throws Resources.NotFoundException if the id is not a resource.
        val resourceName = p0.resources.getResourceName(id)
        // For example, if the third lookup finds nothing, id holds the third id and the message
        // names that view.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
