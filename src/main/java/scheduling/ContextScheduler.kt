package scheduling

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler

/** Schedules upload work for the transport contexts its [store] (a persistence.EventStore) holds events of. */
class ContextScheduler(@JvmField val store: Any, @JvmField val scheduler: WorkScheduler)
