package profile

import app.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.RaceState

/** Reloads the profile page's profiles after the profile's race state ([raceState]) was read. */
class RaceStateUpdate(
    private val viewModel: ProfileViewModel,
    private val raceState: RaceState?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadProfileList()
    }
}
