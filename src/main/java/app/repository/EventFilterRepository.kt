package app.repository

import app.model.EventFilter

/**
 * Reads and writes go straight to eventFilterDao, with no caching here.
 */
class EventFilterRepository(
    private val eventFilterDao: EventFilterDao
) {
    fun observeEventFilter() = eventFilterDao.observeEventFilter()

    suspend fun saveEventFilter(eventFilter: EventFilter) =
        eventFilterDao.insertEventFilter(eventFilter)
}
