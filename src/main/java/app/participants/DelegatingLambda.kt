/*
 * Implements many unrelated one-argument callbacks in a single Function1 class. The integer kind,
 * fixed at construction, picks one branch in invoke, and that branch casts target to the receiver
 * type it needs. Callers such as RaceListAdapter pass themselves as target, so a kind-0 instance
 * turns a clicked row position into a call on that adapter's own callback. The other branches
 * render strings, build LiveData, compare events or bind view state for setup screens. The class
 * keeps no state of its own beyond kind and target, and repeated calls with the same argument
 * repeat the same work.
 */
package app.participants

import nu.veldezo.event_core.R
import app.base.ListComparator
import app.event2.EventViewModel
import app.event2.ShortcutAdapter
import app.event2.SponsorAdapter
import app.feature.applyForFeature
import app.keys.KeyLambda
import app.links.openUrl
import app.holders.RatioListViewHolder
import app.list.SponsorViewHolder
import app.palette.systemBarColor
import app.ranking.ParticipantViewModel
import app.replay.ReplayPassingAdapter
import app.repository.ParticipantRepository
import app.results.ParticipantAdapterBase
import app.rows.ListRowItem
import timeline.TimelineHeaderAdapter
import app.click.ClickHandler
import util.formatDate
import app.viewmodel2.GpsSetupViewModel
import app.settings.bindLiveTracking
import app.settings.bindOption
import app.viewmodel2.GrantedSetupState
import app.viewmodel2.PendingState
import app.viewmodel2.ProfileSetupState
import app.profilesetup.ProfileSetupViewModel
import com.google.accompanist.systemuicontroller.SystemUiController
import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.weather.WeatherForecastBottomSheet
import nu.veldezo.event_core.feature.weather.weather_alert.WeatherAlertDetailBottomSheet
import nu.veldezo.event_core.global.Feature
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.node.F_2
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import java.time.ZonedDateTime
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

// Shared single-argument lambda: [kind] selects the behaviour, [target] is the captured receiver.
class DelegatingLambda(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    /**
     * Wraps a no-argument block as kind 28, whose branch calls the block and ignores the argument
     * it is given.
     */
    constructor(block: () -> Any?) : this(28, block)

    /**
     * Each branch casts target and p1 to the types it expects, so a kind paired with the wrong
     * target or argument fails with ClassCastException only when invoked, not when constructed;
     * any kind outside 0 to 28 goes to the last branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Adapter branches (0, 1, 3, 4, 8, 18 and the fallback) receive a row position, read the
        // item at that position and pass it to a callback held by the adapter.
        0 -> {
            val p = target as RaceListAdapter
            val race = p.getItem(p1 as Int).race
            p.onItemClick(race)
        }
        1 -> {
            val p = target as ParticipantsAdapter
            val item = p.getItem(p1 as Int) as Participant
            val pe = item.participantEvent
            // A participant without a participantEvent is skipped, so tapping that row does
            // nothing.
            pe?.let { p.onItemClick(it) }
            Unit
        }
        2 -> {
            val p = target as SearchParticipantsViewModel
            // Null or empty input resets the search with an empty string, one or two characters do
            // nothing, and three or more are sent: "ab" leaves the previous results in place while
            // "abc" starts a search.
            val query = p1 as String?
            if (query.isNullOrEmpty()) {
                p.search("", false)
            } else if (query.length >= 3) {
                p.search(query, false)
            }
            Unit
        }
        3 -> {
            val p = target as ShortcutAdapter
            val item = p.getItem(p1 as Int)
            p.onItemClick.invoke(item)
        }
        4 -> {
            val p = target as SponsorAdapter
            val item = p.getItem(p1 as Int)
            p.onSponsorClick.invoke(item)
        }
        5 -> {
            val p = target as EventViewModel
            val updates = (p1 as Timeline).events
            // The check runs once here and is wrapped in a new MutableLiveData, so the value does
            // not follow later changes.
            MutableLiveData(p.hasParticipantUpdates(updates))
        }
        6 -> {
            val p = target as F_2
            p.a()
            Unit
        }
        7 -> {
            val p = target as ParticipantRepository
            val id = p1 as Long
            p.participantDao.observeParticipant(id)
        }
        8 -> {
            val p = target as TimelineHeaderAdapter
            val item = p.getItem(p1 as Int)
            p.listener.invoke(item)
        }
        9 -> {
            val p = target as AbstractCollection<*>
            // Comparing by identity lets a collection that contains itself print a placeholder
            // instead of recursing without end while its string is built.
            if (p1 === p) "(this Collection)" else p1.toString()
        }
        10 -> {
            val p = target as AbstractMap<*, *>
            val e = p1 as Map.Entry<*, *>
            buildString {
                // Key and value are each checked against the map itself, for the same reason as in
                // the collection case.
                append(if (e.key === p) "(this Map)" else e.key.toString())
                append('=')
                append(if (e.value === p) "(this Map)" else e.value.toString())
            }
        }
        11 -> {
            val p = target as ParticipantViewModel
            val participant = p1 as Participant?
            when (participant?.state?.raceState) {
                null -> MutableLiveData(null)
                RaceState.DURING -> liveData { p.loadDuring(this) }
                else -> liveData { p.loadResult(this) }
            }
        }
        12 -> {
            val p = target as SponsorViewHolder
            val sponsor = p1 as Sponsor
            p.onSponsorClick.invoke(sponsor)
        }
        13 -> {
            val p = target as RatioListViewHolder
            val item = p1 as ListShortcut
            p.listener.invoke(item)
        }
        14 -> {
            val p = target as ListUpdate.ParticipantFinished
            val status = p1 as EventProfileStateButton
            status.profileState = p.profileState
            status.loading = false
            Unit
        }
        15 -> {
            val p = target as Event
            val item = p1 as Event
            // Events match on id alone, so an updated copy of the same event counts as the same
            // item.
            item.id == p.id
        }
        16 -> {
            val p = target as ArrayList<*>
            val scope = p1 as LazyListScope
            // sortedWith returns a new list and leaves target unchanged; each sorted element then
            // gets one lazy row keyed through KeyLambda(8), so a row keeps its identity when the
            // order changes.
            val items = p.sortedWith(ListComparator(23))
            scope.items(items, key = KeyLambda(8)) { item -> ListRowItem(item) }
            Unit
        }
        17 -> {
            val p = target as WeatherForecastBottomSheet
            val date = p1 as ZonedDateTime
            // The pattern ends in a quoted Z, which is written as a literal character; the
            // resulting string is passed as the "day" argument to the weather detail destination.
            val d = formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", date)
            with(p) { navController.navigate(R.id.weatherDetail, bundleOf("day" to d)) }
        }
        18 -> {
            val p = target as ReplayPassingAdapter
            val item = p.getItem(p1 as Int)
            p.onDistanceUpdate.invoke(item)
        }
        19 -> {
            val p = target as WeatherAlertDetailBottomSheet
            val s = p1 as String
            p.openUrl(s)
        }
        20 -> {
            val it = p1 as KTypeProjection
            // Renders a projection the way Kotlin source writes it: a null variance is a star
            // projection and prints as *, while IN and OUT prefix the type and INVARIANT prints
            // the type alone.
            when (it.variance) {
                null -> "*"
                KVariance.INVARIANT -> "${it.type}"
                KVariance.IN -> "in ${it.type}"
                KVariance.OUT -> "out ${it.type}"
            }
        }
        21 -> {
            val p = target as SystemUiController
            val effect = p1 as DisposableEffectScope
            // Both system bars get the same colour with light icons.
            p.setStatusBarColor(systemBarColor, darkIcons = false)
            p.setNavigationBarColor(systemBarColor, darkIcons = false)
            // onDispose supplies the result that DisposableEffect requires; nothing is restored
            // when the effect leaves composition.
            effect.onDispose { }
        }
        22 -> {
            val p = target as ProfileQrBottomSheetFragment
            val qrCode = p1 as Bitmap?
            qrCode?.let {
                p.binding.qrCode.setImageBitmap(it)
                p.binding.progress.visibility = View.GONE
                p.binding.content.visibility = View.VISIBLE
            }
            Unit
        }
        23 -> {
            val p = target as ProfileSetupGpsFragment
            val state = p1 as ProfileSetupState
            val binding = p.binding
            binding.title.setText(state.title)
            // state.color is a colour resource resolved through requireContext, which throws if
            // the fragment is not attached when the state arrives.
            val tint = ColorStateList.valueOf(p.requireContext().getColor(state.color))
            binding.icon.imageTintList = tint
            binding.iconBackground.imageTintList = tint
            binding.description.setText(state.description)
            val button = binding.continueButton
            button.setText(state.buttonText)
            button.setOnClickListener(ClickHandler(state, 15, p))
            // The skip option is hidden once everything has been granted
            binding.skip.visibility = if (state !is GrantedSetupState) View.VISIBLE else View.GONE
            Unit
        }
        24 -> {
            val p = target as GpsSetupViewModel
            val (locationGranted, backgroundGranted) = p1 as Pair<Boolean?, Boolean?>
            // Location is checked before background and null counts as not granted: (true, null)
            // gives BACKGROUND, (null, true) gives LOCATION, and only (true, true) reaches the
            // granted state, whose last value depends on isEditing.
            if (locationGranted != true) {
                PendingState.LOCATION
            } else if (backgroundGranted != true) {
                PendingState.BACKGROUND
            } else {
                GrantedSetupState(2132018124, 2132018117, 2131099878, if (p.isEditing) 2132018120 else 2132017561)
            }
        }
        25 -> {
            val p = target as ProfileSetupViewModel
            val group = p1 as String?
            if (group == null) {
                2132018113
            } else if (p.isEditing) {
                2132017553
            } else {
                2132017561
            }
        }
        26 -> {
            val p = target as ProfileSetupNotificationsFragment
            val perms = p1 as Map<String?, Boolean?>
            val notifications = p.binding.notifications
            val feature = Feature.LIVE_TRACKING
            // A missing "general" entry counts as enabled.
            ProfileSetupNotificationsFragment.bindOption(notifications.general, 2132018334, feature.isEnabled(), perms["general"] ?: true)
            notifications.liveTracking.row.applyForFeature(arrayOf(feature), true) {
                p.bindLiveTracking(notifications, perms)
            }
            // An empty permissions map hides the whole notifications section.
            notifications.root.visibility = if (perms.isNotEmpty()) View.VISIBLE else View.GONE
            Unit
        }
        27 -> {
            val p = target as ProfileSetupRoleFragment
            val enabled = p1 as Boolean
            p.binding.continueBtn.isEnabled = enabled
            Unit
        }
        28 -> {
            // Holds the block given to the secondary constructor.
            val p = target as () -> Any?
            p()
        }
        else -> {
            // Fallback for every kind not listed above: shows details for the item at the given
            // position.
            val p = target as ParticipantAdapterBase
            val item = p.getItem(p1 as Int)
            p.showDetails.invoke(item)
        }
    }
}
