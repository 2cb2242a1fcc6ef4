package repository

import api.PassingApi
import dao.ParticipantDao
import dao.PassingDao
import dao.PassingStatsDao
import dao.PassingTimeDao

/** Live timing: passings, passing times and statistics, tied to the stored participants. */
class LiveTimingRepository(
    val passingApi: PassingApi,
    val passingDao: PassingDao,
    val passingTimeDao: PassingTimeDao,
    val passingStatsDao: PassingStatsDao,
    val participantDao: ParticipantDao
)
