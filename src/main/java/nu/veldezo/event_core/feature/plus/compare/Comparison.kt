/*
 * Builds and shows a finisher ranking for the comparison screens. compareState turns a stream of
 * the compared participant into rows: it reads that participant's race from the participant
 * repository, lets group pick the subset, and ranks finishers by elapsed time. It then combines
 * those rows with the subscription's Plus flag into one StateFlow. CompareScreen draws that state
 * behind the Plus gate and highlights the own row. Read failures are logged and replaced by an
 * empty list or a null profile.
 */
package nu.veldezo.event_core.feature.plus.compare

import android.app.Application
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import androidx.navigation.findNavController
import app.di.AppComponent2
import billing.SubscriptionManager
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.plus.TracxPlusGate

/** One finisher of a comparison, by place; [isOwn] marks the participant being compared. */
data class CompareRow(val place: Int, val name: String, val time: Duration, val isOwn: Boolean, val participantId: Long = 0, val raceId: Long = 0)

/** A comparison screen: Plus bought or not (the gate), and the ranking it shows with Plus. */
data class CompareUiState(val isPlus: Boolean = false, val rows: List<CompareRow> = emptyList())

/** The finished participants ranked by race time. */
fun rankFinishers(participants: List<Participant>, ownId: Long?): List<CompareRow> =
    participants.filter { it.finishTime != null }
        .sortedBy { it.elapsed() }
        .mapIndexed { index, p -> CompareRow(index + 1, p.displayName(), p.elapsed(), p.id == ownId, p.id, p.raceId) }

/** The application's DI graph. */
fun Application.appGraph(): AppComponent2 = (this as GeneratedComponentManager<*>).generatedComponent() as AppComponent2

/** The user's stored profile; none while the profile store can't be read. */
fun Application.ownProfile(): Flow<Profile?> =
    flow<Profile?> { emitAll(appGraph().profileRepositoryProvider.get().observeProfile().asFlow()) }
        .catch { Log.w("Compare", "profile not readable", it); emit(null) }

/** The user's own participant, from the stored profile. */
fun Application.ownParticipant(): Flow<Participant?> = ownProfile().map { it?.participant }

/** The participants [compared] is ranked among ([group] picks them from its race), behind the Plus gate. */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
fun compareState(
    application: Application,
    scope: CoroutineScope,
    compared: Flow<Participant?>,
    group: (List<Participant>, Participant) -> List<Participant>,
): StateFlow<CompareUiState> {
    // flatMapLatest cancels the previous race's stream whenever compared emits, and null gives an
    // empty ranking. The lookup sits inside flow {} so that catch also covers it, and a failure
    // ends only this inner stream. Example: A finishes in 1:02:00, B in 0:58:30 and C has no
    // finish time, with A as the own participant; the ranking is B first, then A second and marked
    // own, and C is dropped.
    val rows = compared.flatMapLatest { own ->
        if (own == null) flowOf(emptyList())
        else flow { emitAll(application.appGraph().participantRepositoryProvider.get().observeRaceParticipants(own.raceId).asFlow()) }
            .map { rankFinishers(group(it.orEmpty(), own), own.id) }
            .catch { Log.w("Compare", "participants not readable", it); emit(emptyList()) }
    }
    // The subscription comes from the application, so every comparison screen reads the same
    // source.
    val subscription = SubscriptionManager.from(application)
    // The refresh runs in scope without blocking; the state starts from whatever isPlus holds and
    // follows later changes.
    scope.launch { subscription.refresh() }
    // combine emits only after both sources have emitted, so the default state (no Plus, no rows)
    // shows until then. Eagerly starts collecting at once and keeps collecting while scope lives.
    return combine(subscription.isPlus, rows, ::CompareUiState)
        .stateIn(scope, SharingStarted.Eagerly, CompareUiState())
}

/** The ranking of a comparison, behind the Plus gate; without Plus it leads to the subscribe screen. */
@Composable
fun CompareScreen(title: String, state: CompareUiState) {
    // The view is captured so the click lambdas can reach the NavController of the hosting view
    // tree.
    val view = LocalView.current
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.h6)
        TracxPlusGate(state.isPlus, onSubscribe = { view.findNavController().navigate(R.id.tracxPlusSubscribeFragment) }) {
            // The race replay of the compared participant's race, with the followed participants.
            state.rows.firstOrNull { it.isOwn }?.let { own ->
                Button(onClick = { view.findNavController().navigate(R.id.race_replay_graph, bundleOf("raceId" to own.raceId, "participantId" to own.participantId)) }) {
                    Text(stringResource(R.string.replay_open))
                }
            }
            LazyColumn {
                // Own rows get the secondary colour at 20% alpha and bold text; the others use the
                // background colour and normal weight.
                items(state.rows) { row ->
                    Row(
                        Modifier.fillMaxWidth()
                            .background(if (row.isOwn) MaterialTheme.colors.secondary.copy(alpha = 0.2f) else MaterialTheme.colors.background)
                            .padding(vertical = 6.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        val weight = if (row.isOwn) FontWeight.Bold else FontWeight.Normal
                        Text("${row.place}.", fontWeight = weight)
                        Text(row.name, Modifier.weight(1f), fontWeight = weight)
                        Text(row.time.format(), fontWeight = weight)
                    }
                }
            }
        }
    }
}

/**
 * Worked example: 3725 seconds gives 1:02:05. Hours are not capped, so 90000 seconds gives
 * 25:00:00, and parts of a second are dropped.
 */
private fun Duration.format() = "%d:%02d:%02d".format(seconds / 3600, (seconds % 3600) / 60, seconds % 60)
