/*
 * Turns a list of FilterItem rows into filter controls in a RecyclerView: a text input, a date
 * field, a filter button, a single slider, a range slider, a toggle switch, and a picker built by
 * FilterHolderFactory. getItemViewType passes the ordinal of each option's FilterType to
 * onCreateViewHolder, which checks the child views of the matching layout and wraps them in a
 * FilterViewHolder with a numeric kind. onBindViewHolder then branches on that kind, not on the
 * view type, so each kind must be paired with the binding class its branch casts to. Button rows
 * report through onButtonClicked, and every other row built here reports through onValueChanged.
 */
package app.filter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.camera2.internal.r_2
import androidx.camera.core.impl.utils.executor.g_2
import app.ui3.ThemeAttributeResolver
import app.binding.GenericBinding
import app.callbacks.FilterCallback
import app.click.ClickHandler
import app.click.RelayoutCallback
import app.dashboard.DispatchFunction
import app.eventfilter.FilterFieldListener
import app.filterholder.DateClickListener
import app.filterholder.FilterViewHolder
import app.filterholder.SliderValueListener
import app.handlers.ActionDispatcher
import app.holders.LayoutBindingHolder
import app.listeners.HolderClickListener
import androidx.recyclerview.widget.ListAdapter as ListAdapterBase
import recycler.ViewHolderBase
import app.replay.SliderTouchListener
import nu.veldezo.event_core.util.AppColors
import app.ui2.DateFormatter as DateFormatUtils
import app.ui2.FilterHolderFactory
import app.viewbinding.DateBinding
import app.viewbinding.SwitchBinding
import app.viewbinding.ViewBinderUtil
import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.Slider
import com.google.android.material.switchmaterial.SwitchMaterial
import event.filter.EventDiffCallback
import nu.veldezo.event_core.components.FilterButton
import nu.veldezo.event_core.components.SwitchItem
import nu.veldezo.event_core.data.model.FilterType
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.FormatStyle
import kotlin.math.max
import kotlin.math.min

/**
 * The adapter keeps no list of its own: ListAdapter holds the submitted items, diffs them with
 * DIFF_CALLBACK, and getItem reads from that list.
 */
class FilterAdapter(
    val onValueChanged: ActionDispatcher,
    val callbacks: Function3<Any?, Any?, Any?, Unit>,
) : ListAdapterBase<FilterItem, ViewHolderBase>(DIFF_CALLBACK) {

    /**
     * Created once per adapter and given the adapter itself; onCreateViewHolder hands it only to
     * button holders, while every other holder gets the onValueChanged passed in.
     */
    val onButtonClicked = ActionDispatcher(20, this)

    /**
     * Two items share recycled holders exactly when their options have the same FilterType,
     * because onCreateViewHolder matches viewType against these same ordinals.
     */
    override fun getItemViewType(position: Int) = getItem(position).option.type.ordinal

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        // Any holder not built as a FilterViewHolder makes this cast throw ClassCastException;
        // every holder returned by onCreateViewHolder is declared as FilterViewHolder.
        holder as FilterViewHolder
        val item = getItem(position)
        // The kinds are 0 button, 1 date, 2 range slider, 3 slider, 4 text input, 5 a field
        // choosing from option.options, and any other kind a switch; each binding cast below holds
        // only for holders created with the matching kind.
        when (holder.kind) {
            0 -> {
                val option = item.option
                val label = option.label
                val binding = holder.binding as GenericBinding
                (binding.title as TextView).text = label ?: ""
                val labelLayout: View = binding.container as LinearLayout
                // A null label hides the whole container, while an empty label keeps it visible
                // with no text; the other branches follow the same rule.
                labelLayout.visibility = if (label != null) View.VISIBLE else View.GONE
                val button = binding.control as FilterButton
                val name = option.name
                button.text = name ?: ""
                val screenType = option.screenType
                // Holders are reused for other items, so the listener is set again on every bind,
                // replacing the one from the item shown before.
                if (screenType != null) {
                    button.setOnClickListener(HolderClickListener(holder, option, screenType, 3))
                } else {
                    // Without a screen type, the row keeps no click listener.
                    button.setOnClickListener(null)
                }
                // The button is checked only for a non-empty value, so null and "" both leave it
                // unchecked.
                val value = item.value
                button.isChecked = !value.isNullOrEmpty()
            }

            1 -> {
                val option = item.option
                val label = option.label
                val binding = holder.binding as DateBinding
                // The text stays empty unless the value parses as a whole number of milliseconds.
                var text = ""
                binding.label.text = label ?: ""
                binding.labelLayout.visibility = if (label != null) View.VISIBLE else View.GONE
                val input = binding.input
                input.hint = option.hint ?: ""
                input.setOnClickListener(DateClickListener(holder, option, 0))
                val value = item.value

                // Text
                val millis = value?.toLongOrNull()
                // The value is read as epoch milliseconds at UTC, so the shown day does not depend
                // on the device zone; "86400000" shows the day after the epoch, and text that is
                // not a Long, such as "abc", leaves the field empty.
                if (millis != null) {
                    val time = ZonedDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC)
                    text = DateFormatUtils.formatDate(time, FormatStyle.SHORT)
                }
                input.setText(text)
                g_2.w(input, FilterCallback(14, holder))
                // The icon shows only while the value is null or empty, while the clear button
                // below shows for any non-null value, so an empty string shows both.
                binding.icon.visibility = if (!value.isNullOrEmpty()) View.GONE else View.VISIBLE
                val btnClear = binding.clearButton
                btnClear.imageTintList = AppColors.primaryTint()
                // The input and the clear button both get a DateClickListener for the same holder
                // and option, told apart by the last argument, 0 or 1.
                btnClear.setOnClickListener(DateClickListener(holder, option, 1))
                btnClear.visibility = if (value == null) View.GONE else View.VISIBLE
            }

            2 -> {
                val option = item.option
                val label = option.label
                // For slider rows the label container sits in tertiary, while text input rows keep
                // their EditText there; the same LayoutBindingHolder fields hold different views
                // for each kind.
                val binding = holder.binding as LayoutBindingHolder
                (binding.title as TextView).text = label ?: ""
                (binding.tertiary as LinearLayout).visibility = if (label != null) View.VISIBLE else View.GONE
                val slider = binding.control as RangeSlider
                // addOnChangeListener and addOnSliderTouchListener append rather than replace, so
                // without clearing first, every rebind of a recycled holder would leave the
                // previous item's listeners attached alongside the new ones.
                slider.clearOnChangeListeners()
                slider.clearOnSliderTouchListeners()
                val value = item.value
                // The thumb takes the primary color once a value is set, and while unset it takes
                // the theme's colorAccent, resolved against the slider.
                slider.thumbTintList = ColorStateList.valueOf(
                    if (!value.isNullOrEmpty()) AppColors.primary() else
                        ThemeAttributeResolver.resolveColor(nu.veldezo.event_core.R.attr.colorAccent, slider)
                )

                // Missing bounds fall back to 0 and 100, and these are the bounds the thumbs are
                // kept within below.
                slider.valueFrom = option.min?.toFloat() ?: 0.0f
                slider.valueTo = option.max?.toFloat() ?: 100.0f
                slider.addOnChangeListener(SliderTouchListener(2, holder))
                slider.addOnSliderTouchListener(SliderValueListener(holder, option, 0))

                // The value is a comma-separated list of numbers, and only its first and last
                // entries are used: "10,20,30" gives 10 and 30, "30" puts both thumbs at 30, and
                // null or empty leaves start and end at the bounds.
                val values = value?.takeIf { it.isNotEmpty() }?.split(",")?.map {
                    it.toFloat()
                }
                val start = values?.firstOrNull() ?: slider.valueFrom
                var end = values?.lastOrNull() ?: slider.valueTo

                // Keep both thumbs inside the slider range and in order
                val first = if (slider.valueFrom <= start && start <= end && start <= slider.valueTo) {
                    start
                } else if (end <= start && start <= slider.valueTo) {
                    // A reversed pair puts the first thumb 5 below the old end, clamped at
                    // valueFrom; first is computed before end is adjusted, so "80,40" gives 35 and
                    // "80,2" gives 0.
                    max(slider.valueFrom, end - 5)
                } else {
                    // This branch is reached when start lies outside the range and the pair is not
                    // a reversed one within it, e.g. "-10,50" gives 0 and keeps 50, and "150,160"
                    // gives 0 with end then set to 100.
                    slider.valueFrom
                }

                // End is replaced only when the pair is reversed or end lies outside the range.
                // "80,40" gives 85 (start + 5), and "20,150" gives 100.
                if (!(start <= end) || !(end <= slider.valueTo) || !(slider.valueFrom <= end)) {
                    end = if (slider.valueFrom <= end && end <= start) {
                        min(slider.valueTo, start + 5)
                    } else {
                        slider.valueTo
                    }
                }
                // With valueFrom below valueTo, the steps above leave both values inside
                // valueFrom..valueTo, which Material sliders require of the values they hold.
                slider.values = listOf(first, end)
            }

            3 -> {
                val option = item.option
                val label = option.label
                val binding = holder.binding as LayoutBindingHolder
                (binding.title as TextView).text = label ?: ""
                (binding.tertiary as LinearLayout).visibility = if (label != null) View.VISIBLE else View.GONE
                val slider = binding.control as Slider
                // Cleared for the same reason as in the range slider branch, since the add calls
                // below append to whatever a recycled holder already carries.
                slider.clearOnChangeListeners()
                slider.clearOnSliderTouchListeners()
                val value = item.value
                slider.thumbTintList = ColorStateList.valueOf(
                    if (!value.isNullOrEmpty()) AppColors.primary() else {
                        ThemeAttributeResolver.resolveColor(nu.veldezo.event_core.R.attr.colorAccent, slider)
                    }
                )

                slider.valueFrom = option.min?.toFloat() ?: 0.0f
                slider.valueTo = option.max?.toFloat() ?: 100.0f
                slider.addOnChangeListener(SliderTouchListener(3, holder))
                slider.addOnSliderTouchListener(SliderValueListener(holder, option, 1))

                // The value is clamped into the slider range, and a null or empty value puts the
                // thumb at valueFrom. For example, 150 on 0..100 becomes 100.
                slider.value = value?.takeIf { it.isNotEmpty() }?.toFloat()?.let {
                    when {
                        slider.valueFrom > it -> slider.valueFrom
                        it > slider.valueTo -> slider.valueTo
                        else -> it
                    }
                } ?: slider.valueFrom
            }

            4 -> {
                val option = item.option
                val label = option.label
                // Here secondary is the label container and tertiary the EditText, unlike the
                // slider kinds.
                val binding = holder.binding as LayoutBindingHolder
                (binding.title as TextView).text = label ?: ""
                (binding.secondary as LinearLayout).visibility = if (label != null) View.VISIBLE else View.GONE
                val input = binding.tertiary as EditText
                input.hint = option.hint ?: ""
                val value = item.value
                input.setText(value ?: "")
                g_2.w(
                    input,
                    DispatchFunction(
                        holder,
                        19,
                        option
                    )
                )

                val btnClear = binding.control as ImageView
                btnClear.imageTintList = AppColors.primaryTint()
                btnClear.setOnClickListener(ClickHandler(holder, 19, option))
                // Unlike the date and picker rows, the clear button hides for an empty string as
                // well as for null.
                btnClear.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            5 -> {
                val option = item.option
                val label = option.label
                val binding = holder.binding as DateBinding
                binding.label.text = label ?: ""
                binding.labelLayout.visibility = if (label != null) View.VISIBLE else View.GONE
                val input = binding.input
                input.hint = option.hint ?: ""
                val options = option.options
                // Without options the field gets no click listener, which also drops any listener
                // left from the item this holder showed before.
                if (options != null) {
                    input.setOnClickListener(HolderClickListener(holder, options, option, 4))
                } else {
                    input.setOnClickListener(null)
                }
                val value = item.value

                // Text
                val text = options?.find {
                    it.value == value
                }?.label ?: ""

                input.setText(text)
                g_2.w(input, DispatchFunction(holder, 20, input))
                binding.icon.visibility = if (!value.isNullOrEmpty()) View.GONE else View.VISIBLE
                val btnClear = binding.clearButton
                btnClear.imageTintList = AppColors.primaryTint()
                btnClear.setOnClickListener(ClickHandler(holder, 20, option))
                // As in the date branch, the clear button shows for any non-null value, an empty
                // string included.
                btnClear.visibility = if (value == null) View.GONE else View.VISIBLE
            }

            else -> {
                val option = item.option
                val label = option.label
                val binding = holder.binding as SwitchBinding
                binding.switchItem.title = label ?: ""
                val switchItem = binding.switchItem
                // The listener is detached while the stored state is applied and attached again
                // afterwards, so it is not in place while the checked state is set.
                switchItem.setOnCheckedChangeListener(null)
                // parseBoolean gives true only for "true" in any letter case, and null, "" or
                // "yes" give false.
                val checked = java.lang.Boolean.parseBoolean(item.value)
                (switchItem.binding.switchView as SwitchMaterial).isChecked = checked
                switchItem.setOnCheckedChangeListener(FilterFieldListener(holder, 9, option))
            }
        }
    }

    /**
     * The layout is chosen by comparing viewType with FilterType ordinals, as getItemViewType
     * produces them; TEXT_PICKER and any unmatched type both get their holder from
     * FilterHolderFactory.createTextPicker.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolderBase {
        if (viewType == FilterType.TEXT_INPUT.ordinal) {
            val view = r_2.g(parent, 2131558675, parent, false)
            // Each lookup yields the id of the first missing child view
            val missingId = run {
                val btnClear = ViewBinderUtil.findChildViewById(2131362192, view) as ImageView?
                    ?: return@run 2131362192
                val input = ViewBinderUtil.findChildViewById(2131362390, view) as EditText?
                    ?: return@run 2131362390
                // A lookup whose view is not kept still makes that child required, since its
                // absence throws like the others.
                ViewBinderUtil.findChildViewById(2131362674, view) as ImageView?
                    ?: return@run 2131362674
                ViewBinderUtil.findChildViewById(2131362730, view) as ImageView?
                    ?: return@run 2131362730
                val labelLayout = ViewBinderUtil.findChildViewById(2131363520, view) as LinearLayout?
                    ?: return@run 2131363520
                val label = ViewBinderUtil.findChildViewById(2131363523, view) as TextView?
                    ?: return@run 2131363523
                val binding = LayoutBindingHolder(view as LinearLayout, btnClear, input, labelLayout, label)
                // Kind 4 sends these holders to the text input branch of onBindViewHolder.
                return FilterViewHolder(binding, onValueChanged, 4)
            }
            // getResourceName puts the name of the missing child's resource into the message.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        val holder: FilterViewHolder
        if (viewType == FilterType.TEXT_PICKER.ordinal) {
            holder = FilterHolderFactory.createTextPicker(parent, onValueChanged)
        } else {
            if (viewType == FilterType.DATE_PICKER.ordinal) {
                val view = r_2.g(parent, 2131558672, parent, false)
                val missingId = run {
                    val btnClear = ViewBinderUtil.findChildViewById(2131362192, view) as ImageView?
                        ?: return@run 2131362192
                    val input = ViewBinderUtil.findChildViewById(2131362390, view) as EditText?
                        ?: return@run 2131362390
                    val icon = ViewBinderUtil.findChildViewById(2131362674, view) as ImageView?
                        ?: return@run 2131362674
                    ViewBinderUtil.findChildViewById(2131362730, view) as ImageView?
                        ?: return@run 2131362730
                    val labelLayout = ViewBinderUtil.findChildViewById(2131363520, view) as LinearLayout?
                        ?: return@run 2131363520
                    val label = ViewBinderUtil.findChildViewById(2131363523, view) as TextView?
                        ?: return@run 2131363523
                    val binding = DateBinding(view as LinearLayout, btnClear, input, icon, labelLayout, label, 0)
                    // Kind 1 sends these holders to the date branch, which reads label,
                    // labelLayout, input, icon and clearButton from this DateBinding.
                    return FilterViewHolder(binding, onValueChanged, 1)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            if (viewType == FilterType.BUTTON.ordinal) {
                val view = r_2.g(parent, 2131558671, parent, false)
                val missingId = run {
                    val button = ViewBinderUtil.findChildViewById(2131362106, view) as FilterButton?
                        ?: return@run 2131362106
                    ViewBinderUtil.findChildViewById(2131362730, view) as ImageView?
                        ?: return@run 2131362730
                    val labelLayout = ViewBinderUtil.findChildViewById(2131363520, view) as LinearLayout?
                        ?: return@run 2131363520
                    val label = ViewBinderUtil.findChildViewById(2131363523, view) as TextView?
                        ?: return@run 2131363523
                    val binding = GenericBinding(view as LinearLayout, button, labelLayout, label, 7)
                    // This is the only holder given onButtonClicked instead of onValueChanged, and
                    // kind 0 selects the button branch.
                    return FilterViewHolder(binding, onButtonClicked, 0)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            if (viewType == FilterType.SLIDER.ordinal) {
                val view = r_2.g(parent, 2131558674, parent, false)
                val missingId = run {
                    ViewBinderUtil.findChildViewById(2131362730, view) as ImageView?
                        ?: return@run 2131362730
                    // Both slider layouts use the same id for their control; the cast decides
                    // between Slider and RangeSlider, and a view of the other class throws
                    // ClassCastException instead of being reported as missing.
                    val slider = ViewBinderUtil.findChildViewById(2131363315, view) as Slider?
                        ?: return@run 2131363315
                    val labelLayout = ViewBinderUtil.findChildViewById(2131363520, view) as LinearLayout?
                        ?: return@run 2131363520
                    val label = ViewBinderUtil.findChildViewById(2131363523, view) as TextView?
                        ?: return@run 2131363523
                    val valueLabel = ViewBinderUtil.findChildViewById(2131363590, view) as TextView?
                        ?: return@run 2131363590
                    val binding = LayoutBindingHolder(view as LinearLayout, slider, labelLayout, label, valueLabel, 6)
                    return FilterViewHolder(binding, onValueChanged, 3)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            if (viewType == FilterType.RANGE_SLIDER.ordinal) {
                val view = r_2.g(parent, 2131558673, parent, false)
                val missingId = run {
                    ViewBinderUtil.findChildViewById(2131362730, view) as ImageView?
                        ?: return@run 2131362730
                    val slider = ViewBinderUtil.findChildViewById(2131363315, view) as RangeSlider?
                        ?: return@run 2131363315
                    val labelLayout = ViewBinderUtil.findChildViewById(2131363520, view) as LinearLayout?
                        ?: return@run 2131363520
                    val label = ViewBinderUtil.findChildViewById(2131363523, view) as TextView?
                        ?: return@run 2131363523
                    val valueLabel = ViewBinderUtil.findChildViewById(2131363590, view) as TextView?
                        ?: return@run 2131363590
                    val binding = LayoutBindingHolder(view as LinearLayout, slider, labelLayout, label, valueLabel, 5)
                    // Kind 2 keeps range slider holders apart from single slider holders, which
                    // get kind 3.
                    return FilterViewHolder(binding, onValueChanged, 2)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            if (viewType == FilterType.TOGGLE.ordinal) {
                val view = r_2.g(parent, 2131558677, parent, false)
                // A null view throws with the message "rootView"; otherwise the root itself must
                // be a SwitchItem, and it is passed as both view arguments of the binding.
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val switchItem = view as SwitchItem
                val binding = SwitchBinding(switchItem, switchItem, 1)
                // Built without a kind; onBindViewHolder sends every kind other than 0 to 5 to the
                // switch branch.
                holder = FilterViewHolder(binding, onValueChanged)
            } else {
                holder = FilterHolderFactory.createTextPicker(parent, onValueChanged)
            }
        }
        return holder
    }

    companion object {

        /**
         * One callback shared by every adapter instance, which ListAdapter uses to compare the old
         * and new FilterItem lists whenever a list is submitted.
         */
        val DIFF_CALLBACK = EventDiffCallback(4) as androidx.recyclerview.widget.DiffUtil.ItemCallback<FilterItem>

    }

}
