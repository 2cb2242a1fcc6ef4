package channel

import com.thecloseapp.close.channel.sdk.CloseChannelController
import nu.veldezo.event_core.data.model.Event

/** Callbacks of the chat channel under their case number. */
class ChannelCallback(val model: ChannelViewModel, val event: Event, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // The user is registered (value: the Close user id): the event's channel is now the
            // user's, the one the timeline's chat entry opens.
            1 -> {
                val channel = event.closeChannel ?: return
                CloseChannelController.getInstance(model.context).joinChannel(channel)
                model.channel.postValue(channel)
            }
        }
    }
}
