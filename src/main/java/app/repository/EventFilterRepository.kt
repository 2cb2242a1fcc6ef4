/*
 * Passes event filter reads and writes straight through to EventFilterDao, adding no logic of its
 * own.
 */
package app.repository

import app.model.EventFilter
import dao.EventFilterDao

class EventFilterRepository(
    private val eventFilterDao: EventFilterDao
) {
    fun observeEventFilter() = eventFilterDao.observeEventFilter()

    suspend fun saveEventFilter(eventFilter: EventFilter) =
        eventFilterDao.insertEventFilter(eventFilter)
}
