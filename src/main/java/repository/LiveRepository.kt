package repository

import api.LiveApi
import dao.SettingsDao

/** Live data of the current event, with the stored per-event settings. */
class LiveRepository(val liveApi: LiveApi, val settingsDao: SettingsDao)
