/*
 * A flow collector that reshapes each incoming value according to `kind` and hands the result to
 * `delegate`. The branches filter and sort participant lists, pull lists out of nullable holders,
 * work out a replay length in whole seconds, turn numbers into `Duration`s, reduce a value to a
 * non-null flag, and turn Compose sizes or constraints into coil sizes. The size branches, and the
 * fallback for unknown kinds, drop some inputs entirely instead of emitting.
 */
package app.event

import app.playback.ReplayEntry
import app.ranking.RankingComparator
import app.replay.ReplayComparator
import app.shared.ParticipantSorter
import java.time.Duration
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.PoiCache
import nu.veldezo.event_core.data.model.ReplayPassing
import nu.veldezo.event_core.data.model.Timeline

class SuspendMapper(
    val delegate: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(input: Any?) {
        when (kind) {
            // A null timeline or null update list emits an empty list, so the delegate gets a list
            // in every case.
            0 ->
                delegate.emit(
                    (input as Timeline?)
                        ?.updates
                        ?.filterIsInstance<ListUpdate.Sponsors>()
                        ?: emptyList<ListUpdate.Sponsors>(),
                )

            // Participants whose `days` is null are removed before sorting. A null input fails the
            // cast and throws.
            1 ->
                delegate.emit(
                    (input as List<Participant>)
                        .filter { it.days != null }
                        .sortedWith(RankingComparator(1)),
                )

            2 ->
                delegate.emit(
                    (input as List<Participant>)
                        .filter { it.days != null }
                        .sortedWith(ParticipantSorter(24)),
                )

            3 ->
                delegate.emit(
                    (input as PoiCache?)
                        ?.pois
                        ?: emptyList<Any>(),
                )

            4 ->
                delegate.emit(
                    (input as List<Participant>)
                        .filter { it.days != null }
                        .sortedWith(ReplayComparator(0)),
                )

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val frames = input as List<ReplayEntry>
                // The passings of all entries are gathered into one list so a single maximum can
                // be taken over them.
                val replayObservations = ArrayList<ReplayPassing>()
                for (entry in frames) {
                    replayObservations.addAll(entry.passings)
                }
                // Latest passing time in whole seconds, rounded up; 1 when there are no passings
                delegate.emit(
                    if (replayObservations.isEmpty()) {
                        1L
                    } else {
                        // Durations round up by millisecond part. 12.3 s has 300 ms, so it becomes
                        // 13.3 s, then 13 s after `withNanos(0)`, giving 13. Exactly 12 s gives
                        // 12. 12.0005 s has a millisecond part of 0, so `toSeconds` truncates it
                        // to 12.
                        replayObservations.maxOf { passing ->
                            passing.duration
                                .let { ts ->
                                    if (ts.toMillisPart() > 0) {
                                        ts.plusSeconds(1).withNanos(0)
                                    } else {
                                        ts
                                    }
                                }
                                .toSeconds()
                        }
                    },
                )
            }

            6 -> delegate.emit(Duration.ofSeconds((input as Number).toLong()))
            // Unlike kind 6, the number is narrowed through `Int` first, so values outside the
            // `Int` range do not keep their value.
            7 -> delegate.emit(Duration.ofSeconds((input as Number).toInt().toLong()))
            // Emits true for any non-null value, including 0.
            8 -> delegate.emit((input as Long?) != null)
            9 -> {
                val pivot = input as androidx.compose.ui.geometry.Size
                // Both halves NaN: the size is unspecified
                val size = if (pivot == androidx.compose.ui.geometry.Size.Unspecified) {
                    coil.size.Size.ORIGINAL
                } else if (pivot.width >= 0.5 && pivot.height >= 0.5) {
                    coil.size.Size(
                        if (pivot.width.isFinite()) coil.size.Dimension(pivot.width.roundToInt()) else coil.size.Dimension.Undefined,
                        if (pivot.height.isFinite()) coil.size.Dimension(pivot.height.roundToInt()) else coil.size.Dimension.Undefined,
                    )
                } else {
                    null
                }
                if (size != null) {
                    delegate.emit(size)
                }
            }

            10 -> {
                val poi = input as androidx.compose.ui.unit.Constraints
                // Constraints with a zero maximum width or height emit nothing. An unbounded side
                // becomes an undefined dimension instead of a pixel count.
                val size = if (poi.isZero) {
                    null
                } else {
                    coil.size.Size(
                        if (poi.hasBoundedWidth) coil.size.Dimension(poi.maxWidth) else coil.size.Dimension.Undefined,
                        if (poi.hasBoundedHeight) coil.size.Dimension(poi.maxHeight) else coil.size.Dimension.Undefined,
                    )
                }
                if (size != null) {
                    delegate.emit(size)
                }
            }

            // Same test and fallbacks as kind 10.
            11 -> {
                val poi = input as androidx.compose.ui.unit.Constraints
                val size = if (poi.isZero) {
                    null
                } else {
                    coil.size.Size(
                        if (poi.hasBoundedWidth) coil.size.Dimension(poi.maxWidth) else coil.size.Dimension.Undefined,
                        if (poi.hasBoundedHeight) coil.size.Dimension(poi.maxHeight) else coil.size.Dimension.Undefined,
                    )
                }
                if (size != null) {
                    delegate.emit(size)
                }
            }

            else -> if (input != null) delegate.emit(input)
        }
    }
}
