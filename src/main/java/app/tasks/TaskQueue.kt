package app.tasks

import dao.ParticipantDao
import room.TrackedDatabase

/** The ranking repository's work on the app's database (the participants it caches), run as [RefreshTask]s. */
class TaskQueue(@JvmField val database: TrackedDatabase, @JvmField val participantDao: ParticipantDao)
