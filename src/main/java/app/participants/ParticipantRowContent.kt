/*
 * Composable body that draws one participant row. It works out names, elapsed time and progress
 * figures from the participant and from the shared progress reference, keeps one remembered click
 * callback, and hands everything to ParticipantRowComposable. ParticipantRefreshCoroutine writes
 * that reference, and because a Ref.ObjectRef is not observable, a new value shows only when
 * something else makes the row recompose. The expanded flag is read from a Compose State, so
 * reading it here ties the row to changes in that flag.
 */
package app.participants

import app.clicks.ClickLambda
import app.composables.ParticipantRowComposable
import nu.veldezo.event_core.util.AppColors
import app.ui5.ParticipantProgress
import app.ui5.ParticipantRowKind
import app.ui5.TimingMode
import app.ui5.TrackingStatus
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Ref
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.RaceState

class ParticipantRowContent(
    val participant: Participant,
    val profileRef: Ref.ObjectRef<ParticipantProgress>,
    val context: Context,
    val timingMode: TimingMode,
    val handler: ParticipantClickHandler,
    val raceId: Long,
    val expandedState: State<Boolean>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // The low two bits of p2 describe whether the parameters changed; when they equal 2 and
        // the composer is skipping, nothing needs redrawing and the group is skipped, while any
        // other combination runs the full body.
        if ((0x3 and p2) != 0x2 || !p1.skipping) {
            val participant = participant
            val firstName = participant.firstName()
            val lastName = participant.lastName()
            val teamName = participant.profile?.name
            val state = participant.state
            // Elapsed time is blank before the start, and also afterwards for DID_NOT_FINISH and
            // DISQUALIFIED; every other case, during or after the race, shows
            // participant.elapsed().
            val elapsed = when (state.raceState) {
                RaceState.BEFORE -> {
                    ""
                }

                RaceState.DURING -> {
                    participant.elapsed()
                }

                RaceState.AFTER -> {
                    when (state) {
                        ParticipantState.DID_NOT_FINISH -> ""
                        ParticipantState.DISQUALIFIED -> ""
                        else -> participant.elapsed()
                    }
                }
            }
            val isExpanded = expandedState.value
            // The latest progress value written by the polling coroutine, read once for this pass.
            val progressState = profileRef.element
            val fraction = progressState.fraction()
            val trackColor = Color(AppColors.accentColor())
            val status = participant.status()
            val label = progressState.label(context, null)
            val subtitle = progressState.subtitle(context)
            val timingModeLabel = timingMode.labelRes
            val timingModeColor = if (timingMode == ParticipantRowKind.ALT) {
                Color(AppColors.secondary())
            } else {
                Color(AppColors.accentColor())
            }
            val raceState = state.raceState
            val note = participant.note ?: ""
            val isLiveTracking = participant.status() == TrackingStatus.ACTIVE
            // Remembered click callback, recreated when the handler or participant changes
            p1.startReplaceGroup(75519329)
            // A plain `or` is used instead of `||` so that changed() runs for both handler and
            // participant, and each keeps its remembered slot in step from one composition to the
            // next.
            val changed = p1.changed(handler) or p1.changed(participant)
            var onClick = p1.rememberedValue()
            // Composer.Empty means nothing was remembered yet, which happens on the first
            // composition.
            if (changed || onClick == Composer.Empty) {
                onClick = ClickLambda(handler, 3, participant)
                p1.updateRememberedValue(onClick)
            }
            p1.endReplaceGroup()
            ParticipantRowComposable(
                onClick as () -> Unit,
                lastName,
                firstName,
                note,
                teamName,
                elapsed,
                isExpanded,
                fraction,
                trackColor,
                status,
                label,
                subtitle,
                timingModeLabel,
                timingModeColor,
                raceId,
                participant,
                raceState,
                isLiveTracking,
                p1,
                0,
            )
        } else {
            p1.skipToGroupEnd()
        }
    }
}
