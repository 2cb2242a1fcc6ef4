package app.participants

import android.support.v4.media.session.b_2
import app.repository.ParticipantRepository
import network.json.Resource
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.util.AppColors
import nu.veldezo.shared.data.model.PagedCollection

/** The first page of the current event's participants in the race chip [eventId] holds (all races for null). */
internal suspend fun ParticipantRepository.getParticipants(eventId: Long?): Resource<PagedCollection<Participant>> =
    b_2.h { participantApi.getRaceParticipants(AppColors.currentEventId(), eventId) }

/** The page of participants at [pageUrl], a pagination link; an error for none. */
internal suspend fun ParticipantRepository.getParticipantsPage(pageUrl: String?): Resource<PagedCollection<Participant>> =
    b_2.h { participantApi.getParticipantsPageByUrl(checkNotNull(pageUrl) { "no further page" }) }
