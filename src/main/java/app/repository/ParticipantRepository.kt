package app.repository

import android.support.v4.media.session.b_2
import network.json.Resource
import api.ParticipantApi
import dao.LivePassingDao
import dao.ParticipantDao
import dao.ParticipantMultiSportStatsDao
import dao.ParticipantSplitsDao
import nu.veldezo.event_core.util.AppColors
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.network.Status
import java.time.ZonedDateTime

/**
 * Reads participants from the local tables and writes API results into them.
 */
class ParticipantRepository(
    internal val participantApi: ParticipantApi,
    val participantDao: ParticipantDao,
    internal val participantSplitsDao: ParticipantSplitsDao,
    @Suppress("unused") private val participantMultiSportStatsDao: ParticipantMultiSportStatsDao,
    private val livePassingDao: LivePassingDao
) {

    /**
     * Insert participants in the database
     *
     * @param participants  list containing participants that should be inserted
     */
    suspend fun insertParticipants(participants: List<Participant>) {
        participantDao.insert(participants)
    }

    /**
     * Upsert participants in the database
     *
     * @param participants  list containing participants that should be inserted or updated
     */
    suspend fun upsertParticipants(participants: ArrayList<Participant>) {
        participantDao.upsert(participants)
    }

    /**
     * Clear the participants
     */
    suspend fun clearParticipants() {
        participantDao.clear()
    }

    /**
     * Get a participant by [id] from the local database
     */
    fun observeParticipant(id: Long) = participantDao.observeParticipant(id)

    /**
     * Get all followed participants from the local database
     */
    fun observeFollowedParticipants() = participantDao.followed()

    /**
     * Get all followed participants for a race
     */
    fun observeFollowedParticipantsByRace(raceId: Long) = participantDao.followedByRace(raceId)

    /**
     * Get all followed participants for a race
     */
    suspend fun getFollowedParticipantsByRace(raceId: Long) = participantDao.getFollowedByRace(raceId)

    /**
     * Get the splits for a participant by [participantId] from the local database
     */
    fun observeParticipantSplits(participantId: Long) = participantSplitsDao.observeParticipantSplits(participantId)

    /**
     * Update the pincode of the participant with [id] through the API
     */
    suspend fun updatePincode(
        id: Long,
        pincode: String?
    ) = mutableMapOf("pincode" to pincode).let { body ->
        b_2.h { participantApi.updatePincode(id, body) }
    }

    /**
     * Store [participant], keeping the locally stored value of [Participant.m2mToken]
     */
    suspend fun updateParticipantFromSplits(participant: Participant) {
        // The token always comes from the stored row, never from the incoming participant. With no
        // stored row it becomes null.
        val m2mToken = participantDao.getById(participant.id)?.m2mToken
        participantDao.save(participant.copy(m2mToken = m2mToken))
    }

    /**
     * Update participant settings
     *
     *
     * @param participant   participant that should be updated
     */
    suspend fun updateParticipant(participant: Participant) {
        participantDao.update(participant)
    }

    /**
     * Changes the GPS setting through the API only. The local participant row is not updated here.
     */
    suspend fun updateGpsEnabled(
        id: Long,
        gpsEnabled: Boolean
    ) = mutableMapOf("gps_enabled" to gpsEnabled).let { body ->
        b_2.h { participantApi.updateGpsEnabled(id, body) }
    }


    /**
     * Update the passing time of the participant with [id]
     */
    suspend fun updatePassingTime(
        id: Long,
        time: ZonedDateTime,
        force: Boolean,
        sync: Boolean
    ) = mapOf(
        "passing_time" to time,
        "reset" to force,
        "gunshot" to sync
    ).let { body ->
        b_2.h { participantApi.updatePassingTime(id, body) }
    }

    /**
     * Get the latest participant by [id] from the API and save it in the database
     */
    suspend fun refreshParticipant(id: Long): Resource<Participant> =
        b_2.h { participantApi.fetchParticipantSplits(id = id) }.also { result ->
            val participant = when (result.status) {
                // A success without data returns early, so nothing is saved and no live passings
                // are deleted.
                Status.SUCCESS -> result.data?.also { updateParticipantFromSplits(it) } ?: return result
                // On error the stored participant and its live passings stay as they were.
                Status.ERROR -> return result
            }

            // Delete the stored live passings of this participant
            livePassingDao.clearPassings(participant.startNumber, participant.raceId)
        }

    /**
     * Fetch the participants for [id] from the API and store them locally
     */
    suspend fun syncParticipants(id: Long = AppColors.currentId()) =
        b_2.h {
            val participants = participantApi.fetchSyncedParticipants(id)
            // Stored only after the fetch returns. The list is copied because upsertParticipants
            // takes an ArrayList.
            upsertParticipants(ArrayList(participants))
            participants
        }

    /** Search the participants of the current event by [query], one page at a time */
    suspend fun searchParticipants(query: String?, page: Long?) =
        b_2.h { participantApi.getParticipantsPage(AppColors.currentEventId(), query, page) }

    /** Load the page of participants at [url], a pagination link */
    suspend fun loadPage(url: String) = b_2.h { participantApi.getParticipantsPageByUrl(url) }

    /** Get the participant with [id] from the API, sending [query], and store it */
    suspend fun fetchParticipantByCode(id: Long, query: Map<String, String>) =
        b_2.h { fetchParticipantByIdCoroutine(this, id, LinkedHashMap(query)) }

    /** Get the participant with id [bib] (as the callers pass it) from the API, sending [query], and store it */
    suspend fun fetchParticipantByNumber(bib: Long, query: Map<String, String>) =
        b_2.h { fetchParticipantByBibCoroutine(this, bib, query) }

    /** Get the participant found by [name] from the API, sending [query], and store it */
    suspend fun fetchParticipantByName(name: Long, query: Map<String, String>) =
        b_2.h { fetchParticipantByNameCoroutine(this, name, query) }

    /** The stored participants of the race with [raceId] */
    fun observeRaceParticipants(raceId: Long) = participantDao.observeByRace(raceId)

    /** Fetches the participant of the current event by [id] and stores it. */
    suspend fun fetchParticipant(id: Long) = fetchParticipantByCode(id, emptyMap())

    /** Gets the participant with its splits by [id] and stores it. */
    suspend fun syncParticipant(id: Long) = refreshParticipant(id)

    suspend fun updateParticipant(id: Long) = refreshParticipant(id)

    /** The stored legs of the multi-sport participant with [participantId]. */
    fun observeParticipantMultiSportStats(participantId: Long) = participantMultiSportStatsDao.observe(participantId)

    /** Removes the follower with [id] from the user's followers in the current event (the backend answers 204). */
    suspend fun removeFollower(id: Long) = b_2.h {
        participantApi.removeFollower(AppColors.currentEventId(), id).also { if (!it.isSuccessful) throw retrofit2.HttpException(it) }
    }
}
