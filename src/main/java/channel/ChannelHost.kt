package channel

import failure.Failure

/** What hosts a chat channel screen: where the channel's failures are handled. */
class ChannelHost(val handleFailure: (Failure) -> Unit)
