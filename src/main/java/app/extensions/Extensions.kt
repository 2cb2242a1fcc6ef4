package app.extensions

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** Helpers the decompiled calls name: durations and failed Play tasks. */
object Extensions {
    @JvmStatic
    fun toDuration(value: Int, unit: DurationUnit): Duration = value.toDuration(unit)

    /** A task that has already failed with [e]. */
    @JvmStatic
    fun failedTask(e: Exception): Task<Void?> = Tasks.forException(e)
}
