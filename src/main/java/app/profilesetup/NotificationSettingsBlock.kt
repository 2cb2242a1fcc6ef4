/*
 * Resolves the profile repository on each invocation through the Application that Koin holds and
 * its graph, so Koin must be started before the block runs.
 */
package app.profilesetup

import android.app.Application
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.plus.compare.appGraph
import org.koin.core.context.GlobalContext

/** Sends both notification choices of the setup step in one update, then runs [callback]. */
class NotificationSettingsBlock(
    @Suppress("UNUSED_PARAMETER") viewModel: ProfileSetupViewModel,
    private val generalUpdates: Boolean,
    private val liveTrackingUpdates: Boolean,
    private val callback: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        GlobalContext.get().get<Application>().appGraph().profileRepositoryProvider.get().updateEventNotifications(generalUpdates, liveTrackingUpdates)
        // The callback runs only after the update call returns; an exception from the update skips
        // it.
        callback()
    }
}
