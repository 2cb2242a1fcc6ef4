/*
 * Shows a timeline's header components in a RecyclerView: each TimelineHeaderComponent
 * (statistics, counter or button) gets its own view type, is inflated into a holder whose required
 * child views are looked up, and is then bound from the item. List updates arrive through
 * ListAdapter and are diffed with DIFF_CALLBACK. Each counter bind starts a coroutine job through
 * the fragment. These jobs are tracked in the jobs list, replaced when the holder is rebound,
 * cancelled when it is recycled, and all cancelled when the adapter is detached. The last position
 * of the current list decides which bottom spacers are shown.
 */
package timeline

import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as f
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder as w0_2
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import common.emptyViewHolder
import databinding.LayoutBindingHolder
import databinding.ReplayControlsBinding
import diffing.ItemDiffCallback
import app.event2.TimelineEventHandler
import layoutbinding.StatisticsBinding
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.data.model.HeaderButtonColor
import app.ui5.HeaderButtonColorMapper
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import app.ui2.DateFormatter as DateTimeUtils
import app.ui2.launchWhenState
import viewholders.ButtonViewHolder
import viewholders.CounterTicker
import viewholders.CounterViewHolder
import viewholders.StatisticsViewHolder
import kotlinx.coroutines.Job
import java.time.format.FormatStyle

/**
 * The fragment is handed to each counter holder, which uses it to launch its job. The listener
 * receives button clicks.
 */
class TimelineHeaderAdapter(
    val fragment: TimelineFragment,
    val listener: TimelineEventHandler,
) :
    ListAdapter<TimelineHeaderComponent, w0_2>(DIFF_CALLBACK) {
    /**
     * Makes ListAdapter's protected getItem public so code outside the adapter can read a
     * component by position. It only delegates to the superclass.
     */
    public override fun getItem(position: Int): TimelineHeaderComponent = super.getItem(position)

    // view types of the three header components
    override fun getItemViewType(position: Int): Int {
        // These numbers must match the branches in onCreateViewHolder. Any other value there falls
        // through to an empty holder.
        return when (getItem(position)) {
            is TimelineHeaderComponent.Statistics -> -94588637
            is TimelineHeaderComponent.Counter -> 957830652
            is TimelineHeaderComponent.Button -> -1377687758
        }
    }

    /**
     * Shared by onBindViewHolder, onViewRecycled and onDetachedFromRecyclerView. Counter binds add
     * a job here, and replacing or recycling a holder's job removes it. Detaching cancels every
     * job still listed and clears the list.
     */
    val jobs = ArrayList<Job>()

    /**
     * Inflates the layout for the view type and checks that every child the binding needs exists
     * before building the holder. A missing child ends in a NullPointerException that names the
     * resource.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): w0_2 {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            -94588637 -> {
                // Inflating with parent and false applies the parent's layout params without
                // attaching the view, because RecyclerView attaches the holder itself.
                val view = inflater.inflate(2131558683, parent, false)
                // Each lookup yields the first view id that is not found. When all are found, the
                // holder is returned straight out of onCreateViewHolder, so reaching the throw below
                // always means a required view is missing.
                val missingId = run {
                    val spacer = X.e_2.n(2131362086, view) as Space? ?: return@run 2131362086
                    val title = X.e_2.n(2131363519, view) as TextView? ?: return@run 2131363519
                    val container = X.e_2.n(2131363588, view) as ConstraintLayout? ?: return@run 2131363588
                    val flow = X.e_2.n(2131363589, view) as Flow? ?: return@run 2131363589
                    return StatisticsViewHolder(
                        StatisticsBinding(view as ConstraintLayout, spacer, title, container, flow, 8, false)
                    )
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            957830652 -> {
                val view = inflater.inflate(2131558682, parent, false)
                val missingId = run {
                    val spacer = X.e_2.n(2131362086, view) as Space? ?: return@run 2131362086
                    val view1 = X.e_2.n(2131362305, view) as TextView? ?: return@run 2131362305
                    // This lookup and the others whose result is not kept only check that the view
                    // exists. A missing one still reaches the exception below.
                    X.e_2.n(2131362307, view) as TextView? ?: return@run 2131362307
                    val view2 = X.e_2.n(2131362417, view) as TextView? ?: return@run 2131362417
                    val view3 = X.e_2.n(2131362661, view) as TextView? ?: return@run 2131362661
                    X.e_2.n(2131362662, view) as TextView? ?: return@run 2131362662
                    val view4 = X.e_2.n(2131362840, view) as TextView? ?: return@run 2131362840
                    X.e_2.n(2131362841, view) as TextView? ?: return@run 2131362841
                    val view5 = X.e_2.n(2131363194, view) as TextView? ?: return@run 2131363194
                    X.e_2.n(2131363195, view) as TextView? ?: return@run 2131363195
                    X.e_2.n(2131363330, view) as Space? ?: return@run 2131363330
                    val view6 = X.e_2.n(2131363519, view) as TextView? ?: return@run 2131363519
                    return CounterViewHolder(
                        ReplayControlsBinding(
                            view as ConstraintLayout,
                            spacer,
                            view1,
                            view2,
                            view3,
                            view4,
                            view5,
                            view6
                        ),
                        fragment
                    )
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            -1377687758 -> {
                val view = inflater.inflate(2131558681, parent, false)
                val missingId = run {
                    val button = X.e_2.n(2131362106, view) as EventButton? ?: return@run 2131362106
                    val topSpacer = X.e_2.n(2131363331, view) as Space? ?: return@run 2131363331
                    val bottomSpacer = X.e_2.n(2131363335, view) as Space? ?: return@run 2131363335
                    return ButtonViewHolder(
                        LayoutBindingHolder(view as LinearLayout, button, topSpacer, bottomSpacer, 8)
                    ) { listener.onButtonClick(it) }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> emptyViewHolder(parent)
        }
    }

    /**
     * Binds by holder class, then casts the item to the matching component. This relies on
     * getItemViewType having chosen the holder from the same item.
     */
    override fun onBindViewHolder(holder: w0_2, position: Int) {
        val item = getItem(position)
        // With three components, only position 2 counts as last, so only that item shows its
        // bottom spacing.
        val isLastItem = position == currentList.lastIndex

        when (holder) {
            is ButtonViewHolder -> {
                item as TimelineHeaderComponent.Button
                with(holder.binding) {
                    // Transparent buttons get no top spacer and never a bottom spacer. Other
                    // colours get a bottom spacer only as the last item.
                    topSpacer.isVisible = item.buttonColor != HeaderButtonColor.TRANSPARENT
                    button.text = item.buttonText
                    button.setTextColor(
                        HeaderButtonColorMapper.resolveColor(
                            root.context,
                            item.textColor
                        )
                    )
                    // The let lambda returns Unit, so the elvis branch runs only when buttonIcon
                    // is null. Clearing the icon there stops a recycled holder from keeping a
                    // previous item's icon.
                    item.buttonIcon?.let {
                        button.setIconResource(it.imageRes)
                        button.iconTint = ColorStateList.valueOf(
                            HeaderButtonColorMapper.resolveColor(
                                root.context,
                                item.buttonIconTint
                            )
                        )
                    } ?: let {
                        button.icon = null
                    }
                    button.backgroundTintList =
                        HeaderButtonColorMapper.toColorStateList(item.buttonColor)
                    bottomSpacer.isVisible =
                        item.buttonColor != HeaderButtonColor.TRANSPARENT && isLastItem
                }
            }

            is CounterViewHolder -> {
                // The cast fails fast if a counter holder is ever bound to another component type.
                item as TimelineHeaderComponent.Counter

                // The job stored by an earlier bind of this holder is cancelled before holder.job
                // is overwritten below.
                holder.job?.let {
                    it.cancel(null)
                    jobs.remove(it)
                }

                holder.binding.value.text = item.value
                holder.binding.time.text =
                    DateTimeUtils.formatDate(item.time, FormatStyle.MEDIUM)
                holder.binding.spacer.isVisible = isLastItem
                // Each bind starts a new job through launchWhenState with the RESUMED state and a
                // CounterTicker built from the item's time and this holder.
                val job = holder.fragment.launchWhenState(
                    Lifecycle.State.RESUMED,
                    CounterTicker(item.time, holder, null)
                )

                // Every current job is kept here, so onDetachedFromRecyclerView can reach all of them. A job is
                // dropped from the list when it is replaced on its holder.
                jobs.add(job)
                holder.job = job
            }

            is StatisticsViewHolder -> {
                item as TimelineHeaderComponent.Statistics

                // When title is null, the view is hidden and its text is also set to null.
                holder.binding.title.isVisible = item.title != null
                holder.binding.title.text = item.title
                holder.binding.spacer.isVisible = isLastItem

                val context = holder.binding.root.context

                // Views that the flow referenced from the previous bind are removed from the
                // container first. Without this, a rebound holder would keep the old statistics
                // and dividers next to the new ones.
                holder.binding.flow.referencedIds.forEach {
                    holder.binding.container.findViewById<View>(it)
                        .let { view -> holder.binding.container.removeView(view) }
                }

                val ids = ArrayList<Int>()
                // Each statistic is inflated into the container and must contain both a value view
                // and a label view. Otherwise binding throws with the missing resource name.
                item.statistics.forEachIndexed { i, stat ->
                    val view = LayoutInflater.from(context)
                        .inflate(2131558751, holder.binding.container, false)
                    val valueView = X.e_2.n(2131363410, view) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(2131363410)
                        )
                    val labelView = X.e_2.n(2131363587, view) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(2131363587)
                        )
                    val root = view as LinearLayout
                    labelView.text = stat.label
                    valueView.text = stat.value
                    // Flow references children by id, so each new row and divider gets a freshly
                    // generated id that is unique in the container.
                    root.id = View.generateViewId()
                    ids.add(root.id)
                    holder.binding.container.addView(root)

                    // a divider follows every statistic except the last one and every third one
                    if (i != item.statistics.lastIndex && (i + 1).mod(3) != 0) {
                        // For 7 statistics (i = 0..6), dividers follow i = 0, 1, 3 and 4. They are
                        // skipped after i = 2 and i = 5 because i + 1 is 3 and 6, and after i = 6
                        // because it is last. The flow order is then s0 d s1 d s2 s3 d s4 d s5 s6.
                        val div = View(context)
                        div.id = View.generateViewId()
                        // The params are built as ConstraintLayout.LayoutParams copied from the
                        // container's own params, then given a narrow width. A height of 0 lets
                        // the constraints connected below size the divider.
                        val lp: ViewGroup.MarginLayoutParams = f(holder.binding.container.layoutParams)
                        lp.width = androidx.camera.core.c.m(1)
                        lp.height = 0
                        div.layoutParams = lp
                        div.setBackgroundResource(2131231079)
                        holder.binding.container.addView(div)

                        // Cloning the container's current constraints before connecting the
                        // divider keeps the existing children's constraints when the set is
                        // applied back.
                        val constraints = ConstraintSet()
                        constraints.clone(holder.binding.container)
                        constraints.connect(div.id, 3, ConstraintSet.PARENT_ID, 3)
                        constraints.connect(div.id, 4, ConstraintSet.PARENT_ID, 4)
                        constraints.applyTo(holder.binding.container)

                        ids.add(div.id)
                    }
                }

                // The flow is updated only after the loop, so it arranges rows and dividers in
                // exactly the order they were added to ids.
                holder.binding.flow.referencedIds = ids.toIntArray()

                // View.post queues the runnable, so it runs after this bind returns rather than
                // during it.
                holder.binding.flow.post(androidx.compose.ui.contentcapture.a_2(5, holder))
            }
        }
    }

    /**
     * Cancels every counter job still running, because detached holders are no longer bound.
     * Clearing the list then keeps cancelled jobs from being tracked.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        jobs.forEach { it.cancel(null) }
        jobs.clear()
    }

    /**
     * Cancels a counter holder's job when the holder leaves the screen, so the ticker stops
     * updating a view that will be bound to another item. Other holder types keep no job.
     */
    override fun onViewRecycled(holder: w0_2) {
        when (holder) {
            is CounterViewHolder -> holder.job?.let { it.cancel(null); jobs.remove(it) }
            else -> {}
        }
    }

    /**
     * A single diff callback instance is shared by every adapter instance through the ListAdapter
     * constructor.
     */
    companion object {
        val DIFF_CALLBACK = ItemDiffCallback<TimelineHeaderComponent>(18)
    }
}
