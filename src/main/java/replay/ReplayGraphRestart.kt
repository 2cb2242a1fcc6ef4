/*
 * Holds every argument the replay line graph was drawn with, so the graph can be drawn again from
 * them.
 */
package replay

import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayLineGraphOptions

/** Recomposes the replay line graph with the same arguments. */
class ReplayGraphRestart(
    private val modelProducer: model.ModelProducer,
    private val selectedLineGraphOption: RaceReplayLineGraphOptions,
    private val distance: UnitDistance?,
    private val markerValue: Double?,
    private val graphColors: ArrayList<*>?,
    private val markerRanges: ArrayList<*>,
    private val onMarkerUpdate: (Any?) -> Any?,
    private val changed: Int,
) : (Any?, Any?) -> Any? {
    /**
     * The composer and flags are passed in by the caller, and flags is not read.
     */
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // Forwards the captured arguments unchanged along with the composer, and passes changed
        // with its lowest bit set.
        com.bumptech.glide.d_2.a(
            modelProducer, selectedLineGraphOption, distance, markerValue, graphColors, markerRanges, onMarkerUpdate,
            composer as runtime.Composer, C0.d_2.U(changed or 1),
        )
        // The graph-drawing call's own result is discarded.
        return Unit
    }
}
