/*
 * Holds many small conversions selected by caseIndex; each takes one upstream value and returns a
 * derived one, and LiveTrackingMapper uses case 1 for POIs. Most cases cast the input and fall
 * back to an empty list, empty string, null or false when the input is null. A few return fixed
 * constants or Unit, and three detach the adapter from a binding's recyclerView. Any other
 * caseIndex reads an event's participants.
 */
package app.event3

import databinding.FragmentGlobalProfileBinding
import databinding.FragmentProgramBottomSheetBinding
import databinding.FragmentRaceReplayBinding
import items.ItemWrapper
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.PoiCache
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.shared.components.VeldezoInput
import state.Valid
import java.time.ZonedDateTime

class RaceReplayMapper(val caseIndex: Int) : (Any?) -> Any? {

    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(o: Any?): Any? {
        when (caseIndex) {
            0 -> {
                return (o as List<*>).isEmpty()
            }
            1 -> {
                return (o as PoiCache?)?.pois ?: emptyList<Any>()
            }
            2 -> {
                val p = o as Pair<*, *>
                // Nulls become empty lists, so RaceData always receives three lists.
                val race = p.first as Race?
                val passings = p.second as List<LivePassing>?
                return RaceData(
                    race?.routes ?: emptyList(),
                    race?.loops ?: emptyList(),
                    passings ?: emptyList()
                )
            }
            3 -> {
                // Null counts as false.
                return (o as Boolean?) == true
            }
            4 -> {
                return (o as Race?)?.startTime
            }
            5 -> {
                // A null race yields no points, and the two string arguments after the icon are
                // always empty.
                val loops = (o as Race?)?.loops ?: emptyList()
                // Visible timing loops as map points of interest
                return loops.filter { !it.hidden }.map { loop ->
                    Poi(loop.name, loop.type.icon, "", "", loop.latitude, loop.longitude, loop.distance)
                }
            }
            6 -> {
                val p = o as Pair<*, *>
                // Items from the second list come before those from the first, and a null list
                // adds nothing; for example, ([a], [b, c]) gives [b, c, a].
                val first = p.first as List<Any?>?
                val second = p.second as List<Any?>?
                return buildList {
                    addAll(second ?: emptyList())
                    addAll(first ?: emptyList())
                }
            }
            7 -> {
                // Uses the stdlib default hex format, which pads to eight digits, so 255 becomes
                // 000000ff.
                return (o as Int).toHexString()
            }
            8 -> {
                return (o as ItemWrapper).content.value
            }
            9 -> {
                (o as FragmentRaceReplayBinding).recyclerView.adapter = null
                return Unit
            }
            10 -> {
                return 0.2
            }
            11 -> {
                return 0
            }
            12 -> {
                return Unit
            }
            13 -> {
                // Current time of day in hours
                val time = ZonedDateTime.now()
                val hour = time.hour.toFloat()
                // At 14:30 this gives 30 / 60 + 14 = 14.5; seconds are ignored.
                return time.minute / 60.0f + hour
            }
            14 -> {
                return Unit
            }
            15 -> {
                return Unit
            }
            16 -> {
                return (o as Article?)?.title ?: ""
            }
            17 -> {
                return Unit
            }
            18 -> {
                (o as FragmentGlobalProfileBinding).recyclerView.adapter = null
                return Unit
            }
            19 -> {
                // Picks between two fixed integer constants depending on whether the input is
                // null. Cases 20 and 21 work the same way, except that case 20 returns null for
                // non-null input.
                return if (o == null) 2132018115 else 2132018116
            }
            20 -> {
                return if (o == null) 2132018112 else null
            }
            21 -> {
                return if (o == null) 2132018114 else 2132018111
            }
            22 -> {
                return (o as ProfileRole?) != null
            }
            23 -> {
                val p = o as Pair<*, *>
                val text = p.first as String?
                val currentState = p.second
                // True when the text has any characters or the second value is Valid; either
                // condition alone is enough.
                return !text.isNullOrEmpty() || currentState is Valid
            }
            24 -> {
                return (o as Sequence<*>).iterator()
            }
            25 -> {
                return o
            }
            26 -> {
                // isInstance returns false for null.
                return VeldezoInput::class.java.isInstance(o)
            }
            27 -> {
                return o == null
            }
            28 -> {
                (o as FragmentProgramBottomSheetBinding).recyclerView.adapter = null
                return Unit
            }
            else -> {
                // A null event gives an empty list.
                return (o as Event?)?.participants ?: emptyList<Any>()
            }
        }
    }
}
