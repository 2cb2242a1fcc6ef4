package app.repository

/**
 * The map lines of event [eventId]'s races, fetched with the races (which are stored): their
 * routes for [kind] "route", else their tracks. [unique] drops lines repeated across races.
 */
class ChatMessageCallback(
    private val repository: RaceRepository,
    private val eventId: Long,
    private val kind: String,
    private val unique: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend () -> List<String> {

    override suspend fun invoke(): List<String> {
        val races = repository.raceApi.getRaces(eventId)
        repository.raceDao.insert(races)
        val lines = races.flatMap { if (kind == "route") it.routes else it.tracks }
        return if (unique) lines.distinct() else lines
    }
}
