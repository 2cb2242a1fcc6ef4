/*
 * Builds the detail card for one participant inside ThemedContent and, while the race is DURING,
 * starts two effects that keep it live. A ParticipantRefresher rewrites the shared progress holder
 * and the time-text state every second. ParticipantBlinkToggler flips showDetails, which
 * ParticipantCard receives alongside that holder and text.
 */
package app.event3

import androidx.compose.ui.platform.LocalContext
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.internal.Ref
import app.theme.ThemedContent
import app.ui5.ParticipantProgress
import app.ui5.ProfileState

@Composable
fun ParticipantDetailsContent(
    participant: Participant,
    isRunning: Boolean,
    progress: Double,
    holder: ParticipantViewHolder,
) {
    val ctx = LocalContext.current
    // The holder is filled with freshly calculated progress on every composition, and
    // ParticipantCard and ParticipantRefresher share it.
    val progressRef = Ref.ObjectRef<ParticipantProgress>()
    progressRef.element = participant.calculateProgress()
    val minutes = progressRef.element.elapsedSeconds / 60
    // This starts true only while the race is DURING. It is remembered without a key, so it keeps
    // its value when the participant changes.
    val showDetails = remember { mutableStateOf(participant.state.raceState == RaceState.DURING) }
    // Keyed on participant, so a different participant resets the text to that participant's
    // displayTime.
    val state = remember(participant) { mutableStateOf(participant.displayTime()) }

    // Hidden takes priority over the profile. Detailed needs a non-null profile with hasDetails;
    // anything else is Basic.
    val detailMode = if (participant.hidden) {
        ProfileState.Hidden
    } else {
        val profile = participant.profile
        if (profile != null && profile.hasDetails) ProfileState.Detailed else ProfileState.Basic
    }

    ThemedContent(transparent = false) {
        ParticipantCard(
            participant,
            isRunning,
            progressRef,
            ctx,
            progress,
            detailMode,
            holder,
            minutes,
            state,
            showDetails
        )
    }

    // Both effects exist only while the race is DURING. Leaving that state removes them from
    // composition, which cancels their coroutines.
    if (participant.state.raceState == RaceState.DURING) {
        LaunchedEffect(participant) {
            ParticipantRefresher(progressRef, participant, state).run()
        }

        // Keyed on the blink state, so every toggle restarts the effect
        LaunchedEffect(showDetails.value, participant.trackingStatus()) {
            // Each toggle changes the key, so the effect restarts and waits another five seconds,
            // and this repeats as a blink loop.
            ParticipantBlinkToggler(participant = participant, state = showDetails).run()
        }
    }
}
