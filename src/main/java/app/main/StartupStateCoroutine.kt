package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStateAtLeast
import app.eventfilter.ViewModelProviderLambda
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.StartupState
import nu.veldezo.event_core.feature.main.MainActivity

/** Hands [state] to the activity (ViewModelProviderLambda 17) once [owner] is at least [minState] (so navigation is allowed). */
class StartupStateCoroutine(
    val activity: MainActivity,
    val minState: Lifecycle.State,
    completion: Any?,
    val owner: LifecycleOwner,
    val state: StartupState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.lifecycle.withStateAtLeast(minState) { ViewModelProviderLambda(activity, 17, state).invoke() }
    }
}
