package app.dashboard2

import android.support.v4.media.session.b_2
import kotlinx.coroutines.CoroutineScope

class ScheduledRaceJob(
    private val owner: PassingUploader,
    private val delayInMills: Long,
) {
    suspend operator fun invoke(scope: CoroutineScope) = this._call()

    /**
     * Runs the passing request, then the participant request, and returns the processed result
     * of the latter.
     */
    private suspend fun _call(): Any? {
        // Runs first, so a failure here stops the participant request; the b_2.s result is
        // discarded.
        val passingResponse = this.owner.passingRepository
            .loadPassings() /*The api request */
        b_2.s(passingResponse)

        val response = this.owner.participantsRepository
            .refreshParticipant( /* The api request */
                this.delayInMills
            )

        // Only this result is returned.
        return b_2.s(response)
    }
}
