package eventstore

import com.google.android.datatransport.runtime.EventInternal
import transport.DeliveryContext

/** An event read back from the store with its row id. */
class StoredEvent(@JvmField val id: Long, @JvmField val deliveryContext: DeliveryContext, @JvmField val eventRecord: EventInternal)
