/*
 * Renders the event home's mixed update list in three steps: getItemViewType picks a type code,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills it by holder class.
 * Item taps go through onItemClick or ClickForwarder. The share row calls onShare, and any item
 * the type switch doesn't list becomes a chat row that calls openChat.
 */
package timeline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import app.event2.ClickForwarder
import app.event2.EventListAdapter
import app.holders.CloseInfoViewHolder
import app.holders.FeaturedViewHolder
import app.holders.ImageViewHolder
import app.holders.RatioListViewHolder
import bindings.ItemBinding
import databinding.ParticipantItemBinding
import databinding.RecyclerItemBinding
import imageloading.ImageLoaders
import imagerequests.ImageRequestBuilder
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import recycler.ViewHolderBase
import util.AppUtils

/**
 * The event home's list of updates: featured items, sponsors, participants who started or
 * finished, selfies, and the entries to the event's chat and to sharing the user's result. Taps on
 * an update go to [onEvent]; the chat entry opens the last chat channel, the share entry [onShare].
 */
class TimelineEventsAdapter(
    val onEvent: (Any?) -> Unit,
    val onAttach: (Participant) -> Unit,
    val onDetach: () -> Unit,
    val onJoin: () -> Unit,
    val onLeave: (Participant) -> Unit,
    val onShare: () -> Unit,
    val openChat: () -> Unit,
) : EventListAdapter(onEvent, { onEvent(it) }) {

    /** The row that opens the event's chat. */
    object ChatEntry

    /** The row that shares the user's own result. */
    object ShareEntry

    // ChatEntry and any other unlisted item fall to 4, which onCreateViewHolder turns into a chat
    // row.
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ListUpdate.Featured -> 0
        is ListUpdate.Sponsors -> 1
        is ListUpdate.ParticipantStarted -> 2
        is ListUpdate.ParticipantFinished, is ListUpdate.Selfie -> 3
        // ShareEntry is an object, so this branch matches that single instance by equality.
        ShareEntry -> 5
        else -> 4
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The callback's argument is cast to Int and used as an adapter position to look the
            // item up.
            0 -> FeaturedViewHolder(ItemBinding.inflate(inflater, parent, false)) { position -> onItemClick(getItem(position as Int)) }
            1 -> RatioListViewHolder(RecyclerItemBinding.inflate(inflater, parent, false), true) { sponsor -> onItemClick(sponsor) }
            // Started and finished rows share a holder class and differ only in the ClickForwarder
            // kind, 1 versus 2.
            2 -> ImageViewHolder(ParticipantItemBinding.inflate(inflater, parent, false), ClickForwarder(this, 1))
            3 -> ImageViewHolder(ParticipantItemBinding.inflate(inflater, parent, false), ClickForwarder(this, 2))
            5 -> CloseInfoViewHolder(ComposeView(parent.context), onShare)
            else -> CloseInfoViewHolder(ComposeView(parent.context), openChat)
        }
    }

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        val item = getItem(position)
        when (holder) {
            is FeaturedViewHolder -> holder.bind(item as ListUpdate.Featured)
            is RatioListViewHolder -> holder.adapter.submitList((item as ListUpdate.Sponsors).sponsors)
            is ImageViewHolder -> {
                // Clearing first stops a recycled row from showing the previous item's image when
                // the new item has none.
                holder.clearImage()
                val participant = when (item) {
                    is ListUpdate.ParticipantStarted -> item.participant
                    is ListUpdate.ParticipantFinished -> item.participant
                    else -> (item as ListUpdate.Selfie).participant
                }
                // A selfie shows its own picture; other rows, or a selfie without one, fall back
                // to the participant's avatar, and with neither no request is made.
                val imageUrl = (item as? ListUpdate.Selfie)?.imageUrl ?: participant?.profile?.avatarUrl
                if (imageUrl != null) {
                    val image = holder.binding.image
                    val request = ImageRequestBuilder(image.context)
                    request.data = imageUrl
                    AppUtils.enqueueInto(request, image, ImageLoaders.get(image.context))
                }
                // A RaceState.AFTER participant shows a full bar (100). BEFORE, or a missing
                // participant or status, shows 0. Any other state shows the participant's progress
                // percent.
                holder.binding.progress.progress = when (participant?.status?.raceState) {
                    RaceState.AFTER -> 100f
                    null, RaceState.BEFORE -> 0f
                    else -> participant.progress().percent()
                }
            }
            is CloseInfoViewHolder -> holder.composeView.setContent {
                // The click action is the one the holder got when it was created: onShare for
                // share rows, openChat for the rest.
                TextButton(onClick = holder.onGetCloseInfoClicked) {
                    // An identity check against the ShareEntry singleton picks the label; every
                    // other item, the chat entry included, gets the chat text.
                    Text(stringResource(if (item === ShareEntry) R.string.timeline_share_result else R.string.timeline_chat_entry))
                }
            }
        }
    }
}
