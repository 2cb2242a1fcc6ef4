package app.shareresult

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bb.capturable
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Participant
import app.click.ComposeContentLambda
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultEventFragment
import nu.veldezo.event_core.feature.share_result.ShareEventLayout
import shareresult.ShareResult

/**
 * The result-over-event share card, drawn where [controller] can capture it: the result, the
 * Tracx Plus mark when [showTracxPlus], then the teams and clubs picked for the card.
 */
class ShareResultEventContentLambda(
    private val controller: bb.b_2,
    private val participant: Participant,
    private val showTracxPlus: Boolean,
    private val exportInfo: ShareResult,
    private val event: Event,
    private val selectedTeams: List<*>,
    private val selectedClubs: List<*>,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = {
            Box(Modifier.capturable(controller)) {
                Column {
                    ShareEventLayout(participant, event, exportInfo, participant.race?.name)
                    Column(Modifier.padding(horizontal = 24.dp)) {
                        if (showTracxPlus) Text(stringResource(R.string.plus_gate_title))
                        (selectedTeams + selectedClubs).forEach { Text(it.toString()) }
                    }
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, (changed as Number).toInt())
        return Unit
    }
}

/**
 * The event page's card as its fragment draws it (under the name ShareEventLayout there): the
 * page's content, ComposeContentLambda 3, reads the same participant and event from the page's
 * ViewModel, draws the card where a share request captures it, and answers those requests.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ScreenSlideShareResultEventFragment.ShareEventPage(participant: Participant?, event: Event?, result: ShareResult?, recommendedCategory: String?) {
    ComposeContentLambda(3, this).invoke(C0.q_2.wrap(currentComposer), 0)
}
