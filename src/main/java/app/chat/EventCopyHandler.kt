package app.chat

import functions.FinishCallback
import functions.finish
import entity.Link
import origin.CallOrigin
import java.util.Date
import kotlin.jvm.internal.Lambda

/**
 * Copies a found event with the given date, saves the copy and then signals the callback.
 */
class EventCopyHandler : Lambda<Unit>, (Link?) -> Unit {
    val mode: Int
    val owner_: ChatMessageSyncer
    val stamp_: Date
    val callback_: FinishCallback

    constructor(eventSyncUtil: ChatMessageSyncer, endTime: Date, currentCallback: FinishCallback, mode: Int) : super(1) {
        this.mode = mode
        this.owner_ = eventSyncUtil
        this.stamp_ = endTime
        this.callback_ = currentCallback
    }

    /**
     * A null link skips the copy and save, but finish is still called.
     */
    override fun invoke(ref: Link?) {
        ref?.let { link ->
            // Create a copy of the event with the new date
            val event = link.copy(date = stamp_)
            // time is set apart from date and kept equal to stamp_ in milliseconds.
            event.time = stamp_.time

            // Mode 0 saves with EVENT_COPY; any other mode saves with EVENT_RECOPY.
            val origin = if (this.mode == 0) CallOrigin.EVENT_COPY else CallOrigin.EVENT_RECOPY
            this.owner_.save(listOf(event), origin)
        }

        this.callback_.finish()
    }
}
