/*
 * Builds the race replay's Compose content as a plain two-argument function object. When called
 * with a composer and change flags, it lays out a padded header with the chosen graph option's
 * name and the time left, then the fragment's participant bars below it.
 */
package app.replay

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayBars
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayLineGraphOptions

/**
 * The race replay's Compose part ([kind] 1): the graph option shown, the time left and the
 * participants' bars. [lapStarts] and [overlayData] are what the graph marks.
 */
class ReplayContentLambda(
    private val lapStarts: List<*>,
    private val fragment: RaceReplayFragment,
    private val lineGraphOptions: RaceReplayLineGraphOptions?,
    private val remainingSeconds: Double?,
    private val overlayData: List<*>,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The content is a composable lambda that is called by hand below, so this object can
        // stand wherever a function taking a composer and change flags is expected.
        val content: @Composable () -> Unit = {
            Column {
                Column(Modifier.padding(horizontal = 16.dp)) {
                    lineGraphOptions?.let { Text(it.name) }
                    // Shows minutes and zero-padded seconds, with the fraction dropped: 125.7
                    // becomes 125, which is shown as "2:05". Nothing is shown while the value is
                    // null.
                    remainingSeconds?.let { Text("%d:%02d".format(it.toLong() / 60, it.toLong() % 60)) }
                }
                // Sits outside the padded column, so the bars use the full width.
                RaceReplayBars(fragment)
            }
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, (changed as Number).toInt())
        // The casts throw unless the first argument is a Composer and the second a Number.
        return Unit
    }
}
