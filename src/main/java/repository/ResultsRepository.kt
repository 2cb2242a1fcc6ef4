package repository

import api.GpsApi
import api.ResultApi
import dao.LivePassingDao
import dao.ParticipantDao
import dao.ResultDao

/** Results from the main backend and GPS positions from the GPS backend, cached with the passings. */
class ResultsRepository(
    val livePassingDao: LivePassingDao,
    val participantDao: ParticipantDao,
    val resultDao: ResultDao,
    val resultApi: ResultApi,
    val gpsApi: GpsApi
)
