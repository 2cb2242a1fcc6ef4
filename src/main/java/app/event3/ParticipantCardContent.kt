/*
 * Builds one participant card as a two-argument composable body. It takes the participant, the
 * formatter held in formatterRef and two state holders, derives names, labels, colors, ranking and
 * state texts from them, and passes them all to ParticipantCard together with the composer. The
 * formatter is read through the reference on every call, so a formatter swapped in later is used
 * on the next run.
 */
package app.event3

import android.content.Context
import app.card.ParticipantCard
import app.common.ParticipantClickAction
import app.config.EventConfig
import app.format.ParticipantFormatter
import app.format.ParticipantStatuses
import app.format.RankingType
import app.format.RankingTypes
import kotlin.jvm.internal.Ref
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantProfile
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.global.Feature

/**
 * Every field is fixed at construction except what formatterRef, titleState and enabledState point
 * to, which are read afresh on each invoke.
 */
class ParticipantCardContent(
    val participant: Participant,
    val isCompact: Boolean,
    val formatterRef: Ref.ObjectRef<ParticipantFormatter>,
    val context: Context,
    val distance: Double,
    val rankingType: RankingType,
    val viewHolder: ParticipantViewHolder,
    val timestamp: Long,
    val titleState: C0.d0_2,
    val enabledState: C0.d0_2
) : Function2<Any?, Any?, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any {
        val composer = o as C0.m_2
        // When the low two bits of the second argument equal 2 and x() is true, only L() is called
        // and no card is built.
        if (((o1 as Number).toInt() and 3) == 2 && (composer as C0.q_2).x()) {
            composer.L()
        } else {
            val participant = this.participant
            val name = participant.displayName()
            val subtitle = participant.displaySubtitle()
            val formatterRef = this.formatterRef
            val isCompact = this.isCompact
            val context = this.context
            // Compact cards show a distance label built from this card's distance; other cards
            // show a time label.
            val participantTitle = if (isCompact) {
                formatterRef.element.distanceLabel(context, null, distance)
            } else {
                formatterRef.element.timeLabel(context, null)
            }
            val participantNumber = participant.displayNumber()
            val profile: ParticipantProfile? = participant.profile
            val imageUrl = profile?.imageUrl
            val title = titleState.value as String?
            val enabled = enabledState.value as Boolean
            val progress = formatterRef.element.progress()
            val primaryColor = V0.S_2.b(EventConfig.primaryColor())
            val rankingsEnabled = Feature.RANKINGS.isEnabled
            val status = participant.status()
            val formatter = formatterRef.element
            // Time text that goes with the state: only while racing or after finishing
            val stateTitle = when (formatter.participant.state) {
                ParticipantState.BEFORE,
                ParticipantState.PAUSED,
                ParticipantState.DID_NOT_FINISH,
                ParticipantState.DISQUALIFIED,
                ParticipantState.DID_NOT_START -> ""
                ParticipantState.DURING,
                ParticipantState.RESUMED -> context.getString(2132018446, formatter.lastTime())
                ParticipantState.AFTER,
                ParticipantState.FINISHED -> context.getString(2132018447, formatter.lastTime())
            }
            val raceStateText = formatterRef.element.statusLabel(context)
            val rankingType = this.rankingType
            val ranking = rankingType.rank
            // HIGHLIGHTED rankings get the secondary color for the join button; every other
            // ranking type gets the primary color.
            val joinButtonBackgroundColor = if (rankingType == RankingTypes.HIGHLIGHTED) {
                V0.S_2.b(EventConfig.secondaryColor())
            } else {
                V0.S_2.b(EventConfig.primaryColor())
            }
            val raceState: RaceState = participant.state.raceState
            val hasNoStatus = participant.status() == ParticipantStatuses.NONE
            val composerImpl = composer as C0.q_2
            composerImpl.Q(-357924194)
            val viewHolder = this.viewHolder
            // A new ParticipantClickAction is made only if h() is true for the view holder or the
            // participant, or if G() returns C0.l_2.a; otherwise the object from G() is passed on.
            val changed = composerImpl.h(viewHolder) or composerImpl.h(participant)
            var onClick = composerImpl.G()
            if (changed || onClick == C0.l_2.a) {
                onClick = ParticipantClickAction(viewHolder, 5, participant)
                composerImpl.a0(onClick)
            }
            composerImpl.p(false)
            ParticipantCard(
                onClick as () -> Unit,
                subtitle,
                name,
                participantTitle,
                participantNumber,
                imageUrl,
                title,
                enabled,
                progress,
                primaryColor,
                rankingsEnabled,
                status,
                stateTitle,
                raceStateText,
                ranking,
                joinButtonBackgroundColor,
                timestamp,
                raceState,
                this.participant,
                hasNoStatus,
                composerImpl,
                0
            )
        }
        return Unit
    }
}
