/*
 * Suspend block that writes one fetched timetable into its repository's timetables under uuid when
 * invoked.
 */
package repository

import app.chat.TimetableRepository
import kotlinx.coroutines.CoroutineScope
import response.TimetableComplete
import kotlin.coroutines.Continuation

/** Keeps a fetched timetable in its repository, under [uuid]. */
class TimetableBlock(
    private val timetable: TimetableComplete,
    private val repository: TimetableRepository,
    private val uuid: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The coroutine scope is ignored; each call repeats the same write of the same timetable and
     * uuid.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        repository.timetables[uuid] = timetable
    }
}
