package listener

import entity.Link
import origin.CallOrigin

/** Told about chat messages a sync stores. */
interface ChatSyncListener {
    fun onMessagesSaved(messages: List<Link>, origin: CallOrigin)
}
