package repository

import api.TrackingApi
import dao.TrackingDao

/** GPS tracking sessions, sent to the backend and kept in the tracking table. */
class TrackingRepository(val trackingApi: TrackingApi, val trackingDao: TrackingDao)
