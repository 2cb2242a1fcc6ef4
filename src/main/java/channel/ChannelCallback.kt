package channel

import nu.veldezo.event_core.data.model.Event

/** Callbacks of the chat channel under their case number. */
class ChannelCallback(val model: ChannelViewModel, val event: Event, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // The user is registered (value: the Close user id): the event's channel is now the user's.
            1 -> model.channel.postValue(event.closeChannel)
        }
    }
}
