/*
 * Wraps the event home's Compose content as a function of a composer and changed flags; each call
 * builds the content from the flags captured at construction and runs it. To change what the
 * timeline shows, a new instance with new flags is needed.
 */
package app.event2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import banner.TimelineBanner
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.timeline.TimelineFragment

/**
 * The event home's Compose part for [event]: nothing while the timeline is off or hidden; else the
 * banner, the empty-state note while there is nothing to show, and the voice-control hint.
 */
class TimelineContentLambda(
    private val event: Event,
    private val fragment: TimelineFragment,
    private val timelineEnabled: Boolean,
    private val timelineVisible: Boolean,
    private val showingEmptyState: Boolean,
    private val hardwareVoiceControlEnabled: Boolean,
) : Function2<Any?, Any?, Any?> {
    /**
     * The composable lambda is called as a (Composer, Int) function with the given composer and
     * flags; a changed value that is not a Number throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = {
            if (timelineEnabled && timelineVisible) {
                Column {
                    // The banner appears only when the event has an image URL; enabled, visible,
                    // no image and an empty state give just the empty note.
                    if (event.imageUrl != null) TimelineBanner(fragment.viewModel)
                    if (showingEmptyState) Text(stringResource(R.string.timeline_empty), Modifier.padding(16.dp))
                    if (hardwareVoiceControlEnabled) Text(stringResource(R.string.timeline_voice_control), Modifier.padding(16.dp))
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, (changed as Number).toInt())
        return Unit
    }
}
