package nu.veldezo.event_core.feature.event_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import eventdetail.EventDetailViewModel
import nu.veldezo.event_core.data.model.Event

/** The sheet's event id: the id every source of the view model is derived from. */
val EventDetailViewModel.eventId: MutableLiveData<Long?> get() = selectedEventId

/** Info rows of the event: its dates, its place and its sports. */
val EventDetailViewModel.infoItems: LiveData<List<String>>
    get() = event.map { e ->
        val event = e as Event? ?: return@map emptyList()
        listOfNotNull(
            event.formattedDate.ifEmpty { null },
            listOfNotNull(event.location, event.country).joinToString(", ").ifEmpty { null },
            event.sports.joinToString(", ") { it.name.lowercase().replaceFirstChar(Char::uppercase) }.ifEmpty { null },
        )
    }

/** The event's description: its name and where and when it takes place. */
val EventDetailViewModel.description: LiveData<CharSequence>
    get() = event.map { e ->
        val event = e as Event? ?: return@map ""
        listOfNotNull(event.name, event.location, event.formattedDate.ifEmpty { null }).joinToString("\n")
    }

/** The event's pictures: its cover image and its logo. */
val EventDetailViewModel.photos: LiveData<List<String>>
    get() = event.map { e -> (e as Event?)?.let { listOfNotNull(it.imageUrl, it.logoUrl) }.orEmpty() }
