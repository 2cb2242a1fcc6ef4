/*
 * Binds a chat dialog view in one of two layouts fixed at construction. Kind 0 fills the survey
 * action with a spinner of selector questions. Any other kind fills the web page action with a
 * labelled button. Both paths set the title and body from the message, hide the other action
 * panels, and observe the view model's show through observeFor, which swaps a reused view's
 * previous observer for a new one.
 */
package app.chat.binder

import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import chatui.fromHtmlTrimmed
import chatui.loadChatMessageAvatar
import app.participant.ClickHandler
import com.garnoro.close.R
import content.ChatMessageContent
import databinding.ChatDialogBinding
import androidx.lifecycle.LifecycleOwner as LifecycleHost
import option.SurveyQuestionOptionListener
import ordering.OrderComparator
import selection.SurveySelectionListener
import submit.SurveySubmitListener
import survey.DetailViewType
import text.hasContent
import app.chat2.ChatTracker
import viewmodel.ChatViewModel
import visibility.hide
import visibility.setTextOrHide
import visibility.show
import webpage.WebPageButtonHandler
import java.util.WeakHashMap

class ChatMessageBinder private constructor(
    val kind: Int,
    val lifecycleOwner: LifecycleHost,
    val viewModel: ChatViewModel
) : MessageBinder {

    /**
     * Keyed weakly by view, so an entry disappears once its view is no longer referenced; it holds
     * at most one observer per view, the one from that view's latest bind.
     */
    private val showObservers = WeakHashMap<View, ShowBackgroundObserver>()

    /**
     * Yields kind 0, the survey layout.
     */
    constructor(
        context: FragmentActivity,
        chatTracker: ChatTracker,
        lifecycleOwner: LifecycleHost,
        viewModel: ChatViewModel
    ) : this(0, lifecycleOwner, viewModel)

    /**
     * Yields kind 1, which bind treats like any non-zero kind: the web page layout.
     */
    constructor(
        lifecycleOwner: LifecycleHost,
        viewModel: ChatViewModel
    ) : this(1, lifecycleOwner, viewModel)

    override fun bind(view: View, chatMessageContent: ChatMessageContent) {
        when (kind) {
            0 -> {
                val binding = ChatDialogBinding.bind(view)
                binding.avatar.hide()
                val message = chatMessageContent.message
                binding.title.setTextOrHide(message.title)

                binding.body.setTextOrHide(message.text?.fromHtmlTrimmed())

                binding.shopProductAction.hide()
                binding.webPageAction.hide()

                val actionView = binding.surveyAction
                actionView.show()
                val surveyWidget = chatMessageContent.survey
                if (surveyWidget != null) {
                    val surveyAdapterItems = actionView.options
                    // The option list belongs to the view, so a reused view would otherwise keep
                    // the previous message's questions.
                    surveyAdapterItems.clear()
                    // Only the first detail whose header is a selector is used; if none matches,
                    // questions is null and no options are added.
                    val questions =
                        surveyWidget.details.firstOrNull { it.header().viewType() == DetailViewType.DETAIL_VIEW_SELECTOR }
                            ?.questions?.sortedWith(OrderComparator(3))

                    questions?.also { surveyAdapterItems.addAll(it) }
                    // Each pipe becomes a space, so an option "Yes|please" is listed as "Yes
                    // please".
                    val items = surveyAdapterItems.map { it.text.replace("|", " ") }.toMutableList()
                    // The prompt is appended after the options, so items is never empty: three
                    // questions give four entries and the prompt sits at position 3.
                    items.add(actionView.context.getString(R.string.survey_your_answer))
                    val adapter = ArrayAdapter(
                        actionView.context,
                        R.layout.layout_detail_item,
                        items
                    )
                    val spinner = actionView.binding.spinner
                    spinner.adapter = adapter
                    // Preselect the trailing entry added above
                    val lastPosition = items.size - 1
                    spinner.setSelection(lastPosition)
                    spinner.onItemSelectedListener =
                        SurveySelectionListener(actionView)

                    actionView.refresh()

                    val clickHandler = ClickHandler(
                        7,
                        actionView
                    )
                    actionView.binding.submitButton.setOnClickListener(clickHandler)

                    // The option-select and submit listeners receive this binder, while the submit
                    // button's click handler receives the action view.
                    actionView.setOnSurveyQuestionOptionSelectListener(SurveyQuestionOptionListener(9, this))

                    actionView.setOnSubmitSurveyClickListener(SurveySubmitListener(11, this))
                }
                // Runs even when the message has no survey, so the panel still follows show
                // updates.
                viewModel.show.observeFor(view, lifecycleOwner, showObservers, ShowBackgroundObserver(binding, 0))
            }
            else -> {
                val message = chatMessageContent.message
                view.loadChatMessageAvatar(message)
                val binding = ChatDialogBinding.bind(view)

                binding.title.setTextOrHide(message.title)

                binding.body.setTextOrHide(message.text?.fromHtmlTrimmed())

                binding.surveyAction.hide()
                binding.shopProductAction.hide()

                val actionView = binding.webPageAction
                actionView.show()
                with(actionView.binding) {
                    // Falls back to the wp_url string when the message's button label has no
                    // content.
                    button.text = if (hasContent(message.buttonLabel)) message.buttonLabel else actionView.context.getString(
                        R.string.wp_url
                    )
                }
                val showLiveData = viewModel.show
                showLiveData.observeFor(view, lifecycleOwner, showObservers, ShowBackgroundObserver(binding, 1))

                actionView.setOnButtonClickListener(
                    WebPageButtonHandler(
                        this,
                        1,
                        message
                    )
                )
            }
        }
    }
}

/**
 * Observes this for [view] with [observer], first removing the observer an earlier bind of the same
 * (reused) view left in [observers], so observers don't pile up.
 */
internal fun <T, O : Observer<in T>> LiveData<T>.observeFor(view: View, owner: LifecycleHost, observers: MutableMap<View, O>, observer: O) {
    // On a view's first bind, remove returns null and nothing is detached; on later binds, the
    // earlier observer is taken off this LiveData before the new one is stored.
    observers.remove(view)?.let { removeObserver(it) }
    observers[view] = observer
    // Registration comes last, so the map already names the observer that will receive the latest
    // value LiveData dispatches once the owner is active.
    observe(owner, observer)
}
