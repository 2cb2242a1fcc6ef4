package app.repository

import android.support.v4.media.session.b_2
import androidx.lifecycle.LiveData
import api.ShortcutApi
import dao.ShortcutDao
import dao.ShortcutMetaDao
import network.json.Resource
import nu.veldezo.event_core.data.model.Shortcut

/**
 * Dashboard shortcuts: the stored list is replaced by the one fetched for the event.
 */
class ShortcutRepository(
    private val shortcutDao: ShortcutDao,
    @Suppress("unused") private val shortcutMetaDao: ShortcutMetaDao,
    private val shortcutApi: ShortcutApi
) {

    fun observeShortcuts(): LiveData<List<Shortcut>> = shortcutDao.observeShortcuts()

    /** The stored shortcuts are cleared only after the fetch succeeded. */
    suspend fun refreshShortcuts(eventId: Long): Resource<List<Shortcut>> = b_2.h {
        shortcutApi.getShortcuts(eventId).also {
            shortcutDao.clear()
            shortcutDao.insert(it)
        }
    }
}
