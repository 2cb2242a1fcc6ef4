/*
 * Runs one of many unrelated single-argument actions, chosen by caseIndex. The branches update
 * view-model state, show a follower dialog, parse JSON objects, create profile setup fragments,
 * configure a client builder, search for the next focus target or navigate to an event. caseIndex
 * is fixed when the object is built. The receiver is the object most branches act on, and p1 is
 * cast to whatever that case expects. Action cases return Unit. The JSON, fragment, builder and
 * focus cases return the value they produce.
 */
package app.dashboard

import android.util.JsonReader
import android.view.FocusFinder
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.chat2.ChatScreen
import dialogs.DialogBuilder
import app.events.OpenEventDirection
import app.followers.FollowerDialogCallback
import app.main.StartupViewModel
import app.navigation.navigateSafe
import app.plus.PlusPurchaseViewModel
import app.replay.ReplayViewModel
import app.ui5.TracxPlusPurchaseOption as PlusPurchaseOption
import app.weather.WeatherDetailViewModel
import app.weather.WeatherStateUpdater
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.event_core.data.model.OnboardingPart
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment
import nu.veldezo.event_core.feature.followers.FollowersFragment
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayLineGraphOptions
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment
import nu.veldezo.event_core.feature.weather.WeatherForecastOption
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

/**
 * caseIndex alone selects the branch in invoke. The other six parameters go to i_2 in a different
 * order (arity, flags, owner, receiver, name, signature), so any change here must keep that
 * mapping.
 */
class DispatchingReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : kotlin.jvm.internal.i_2(arity, flags, owner, receiver, name, signature), (Any?) -> Any? {
    /**
     * Every branch casts p1, and most also cast the receiver, to the type that case needs. A
     * caseIndex paired with the wrong receiver or argument type ends in ClassCastException.
     * Indexes above 24, and negative ones, all fall into the final else branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
            // === weather forecast ===
            val sport = p1 as WeatherForecastSport
            val viewModel = receiver as DashboardViewModel
            // Each call launches a new coroutine in the view model's own scope and hands the sport
            // to WeatherForecastLoader. invoke returns Unit at once without waiting for that
            // coroutine.
            viewModel.viewModelScope.launch(block = WeatherForecastLoader(viewModel, sport, null))

            Unit
        }
            1 -> {
            val follower = p1 as Follower
            val fragment = receiver as FollowersFragment
            val dialog = DialogBuilder(fragment.requireContext())
            var displayName = follower.displayName()
            // An empty display name is swapped for a fixed string resource before it is formatted
            // into the title, so the title never shows a blank name.
            if (displayName.isEmpty()) {
                displayName = fragment.getString(2132017545)
            }
            dialog.setTitle(fragment.getString(2132018237, displayName))
            dialog.setMessage(2132018236)
            // The positive button gets a FollowerDialogCallback built from this fragment, the tag
            // 0 and the follower. The negative button gets only a label.
            dialog.setPositiveButton(2132017583, FollowerDialogCallback(fragment, 0, follower))
            dialog.setNegativeButton(2132017217)
            dialog.show()
            Unit
        }
            2 -> {
            // === App Setup ===
            val part = p1 as OnboardingPart
            (receiver as StartupViewModel).selectedOnboardingPart.l(part)
            Unit
        }
            3 -> {
                val reader = p1 as JsonReader
                reader.beginObject()

                // Only the first member of the object is checked. Its name is consumed either way,
                // and the id is read only when that name is id. Any other first name, or an empty
                // object, gives null.
                val id =
                    if (reader.hasNext() && reader.nextName() == "id") reader.nextString() else null
                com.bugsnag.android.E_2(id)
            }
            4 -> {
                val reader = p1 as JsonReader
                reader.beginObject()

                var id: String? = null
                var email: String? = null
                var name: String? = null

                // Every value is read with nextString, so it must be a string or number token, or
                // the reader throws. Unknown keys are ignored. When a key repeats, the last value
                // wins: name a followed by name b leaves b.
                while (reader.hasNext()) {
                    val key = reader.nextName()
                    val value = reader.nextString()
                    when (key) {
                        "id" -> id = value
                        "email" -> email = value
                        "name" -> name = value
                    }
                }
                val user = com.bugsnag.android.b1_2(id, email, name)
                // endObject runs after the user is built but before it is returned, so the reader
                // ends up just past this object's closing brace.
                reader.endObject()
                user
            }
            5 -> {
                (p1 as Number).toInt()
                Unit
            }
            // The number is an ordinal into RaceReplayLineGraphOptions.entries, so 0 picks the
            // first option. Any value outside 0 until entries.size throws
            // IndexOutOfBoundsException.
            6 -> {
                (receiver as ReplayViewModel).graphOptionsState.value = (
                    RaceReplayLineGraphOptions.entries[(p1 as Number).toInt()]
                )

                Unit
            }
            7 -> {
            val sport = p1 as WeatherForecastSport
            val viewModel = receiver as WeatherDetailViewModel
            // Works like case 0, but on WeatherDetailViewModel, and hands the sport to
            // WeatherStateUpdater in that view model's scope.
            viewModel.viewModelScope.launch(block = WeatherStateUpdater(viewModel, sport, null))

            Unit
        }
            8 -> {
            (receiver as WeatherDetailViewModel).setForecastOption(p1 as WeatherForecastOption)
            Unit
        }
            9 -> {
            val day = p1 as String
            val viewModel = receiver as WeatherDetailViewModel
            // The day is written to two places: first the copied UI state, then selectedDay. After
            // this branch both hold the same string.
            viewModel.mutableState.update { it.copy(day = day) }
            viewModel.selectedDay.value = day
            Unit
        }
            10 -> {
            @Suppress("UNCHECKED_CAST")
            val listener = p1 as () -> Unit
            val listeners = (receiver as l1.q_2).o0
            // c is reached only when i returns false for this listener. The branch returns Unit
            // either way.
            if (!listeners.i(listener)) {
                listeners.c(listener)
            }
            Unit
        }
            11 -> {
            val direction = (p1 as T0.a_2).a
            val view = receiver as l1.q_2
            // Directions that T0.a_2.a matches to 7 or 8 return false at once, before any
            // conversion or search. Any other direction that T0.d_2.J maps to null ends in
            // IllegalStateException from error.
            if (T0.a_2.a(direction, 7) ||
                T0.a_2.a(direction, 8)
            ) {
                false
            } else {
                // Android focus direction, null when there is none.
                val androidDirection = (T0.d_2.J(direction)
                    ?: error("Invalid focus direction")).toInt()

                // Nullable Rect focused.
                val focused =
                    view.w()?.let { V0.S_2.H(it) }

                // Both searches use this view as the root. With no rectangle from w(), the search
                // starts from the view's focused descendant returned by findFocus. Otherwise
                // FocusFinder searches outward from that rectangle.
                val nextFocus = FocusFinder
                    .getInstance()
                    .run {
                        if (focused == null) {
                            findNextFocus(
                                view,
                                view.findFocus(),
                                androidDirection
                            )
                        } else {
                            findNextFocusFromRect(
                                view,
                                focused,
                                androidDirection
                            )
                        }
                    }

                // A found view is passed to T0.d_2.E together with the same direction and
                // rectangle, and E's result is returned. If FocusFinder finds nothing, the branch
                // returns false.
                nextFocus?.let {
                    T0.d_2.E(
                        it,
                        androidDirection,
                        focused
                    )
                } ?: false
            }
        }
            12 -> {
            // Only selectedOption changes, in a copy of the current UI state.
            // MutableStateFlow.update repeats the copy if the state changed in the meantime, so no
            // concurrent write is lost.
            val option = p1 as PlusPurchaseOption
            (receiver as PlusPurchaseViewModel).mutableUiState.update {
                it.copy(selectedOption = option)
            }
            Unit
        }
            13 -> {
            // Cases 13 to 20 each return a new setup fragment. Its only argument,
            // extra_is_last_page, is p1 as a Boolean, and a null or non-Boolean p1 throws at the
            // cast.
            ProfileSetupImageFragment().apply {
                arguments = bundleOf("extra_is_last_page" to (p1 as Boolean))
            }
        }
            14 -> {
            ProfileSetupNotificationsFragment().apply {
                arguments = bundleOf("extra_is_last_page" to (p1 as Boolean))
            }
        }
            15 -> {
            ProfileSetupRoleFragment().apply {
                arguments = bundleOf("extra_is_last_page" to (p1 as Boolean))
            }
        }
            16 -> {
            ProfileSetupStartNumberFragment().apply {
                arguments = bundleOf("extra_is_last_page" to (p1 as Boolean))
            }
        }
            17 -> {
            ProfileSetupLiveTrackingFragment().apply {
                arguments = bundleOf("extra_is_last_page" to (p1 as Boolean))
            }
        }
            18 -> {
            ProfileSetupGpsFragment().apply {
                arguments = bundleOf("extra_is_last_page" to (p1 as Boolean))
            }
        }
            19 -> {
            ProfileSetupPrivacyFragment().apply {
                arguments = bundleOf("extra_is_last_page" to (p1 as Boolean))
            }
        }
            20 -> {
            ProfileSetupImageFragment().apply {
                arguments = bundleOf("extra_is_last_page" to (p1 as Boolean))
            }
        }
            21 -> {
                // timeout may be null. In that case only the config block shapes the builder.
                val timeout = (p1 as sb.F_2?)
                val config = (receiver as rb.h_2).d
                val builder = (rb.h_2.i.value as ch.z_2).a()
                // The new okhttp3.Dispatcher is set before config.a runs, so the config block can
                // still replace it. The timeouts below are applied afterwards, so they override
                // any values the config block set on v, w or x.
                builder.a = okhttp3.Dispatcher()
                config.a.invoke(builder)

                if (timeout != null) {
                    val connectTimeout = timeout.b
                    if (connectTimeout != null) {
                        val millis = connectTimeout.toLong()
                        // An infinite timeout is passed on as zero.
                        val converted = if (millis == Long.MAX_VALUE) 0L else millis
                        builder.v = dh.b_2.b(converted, TimeUnit.MILLISECONDS)
                    }
                    val socketTimeout = timeout.c
                    if (socketTimeout != null) {
                        val millis = socketTimeout.toLong()
                        val converted = if (millis == Long.MAX_VALUE) 0L else millis
                        builder.w = dh.b_2.b(converted, TimeUnit.MILLISECONDS)
                        // The socket timeout feeds both w and x with the same conversion. For
                        // example, 30000 gives 30000 ms to each, and Long.MAX_VALUE gives 0 to
                        // each.
                        builder.x = dh.b_2.b(
                            if (millis != Long.MAX_VALUE) millis else 0L,
                            TimeUnit.MILLISECONDS
                        )
                    }
                }
                // The configured builder goes into ch.z_2, and that new object is this branch's
                // result.
                ch.z_2(builder)
            }
            22 -> {
            val event = p1 as Event
            val fragment = receiver as EventsFilterMapFragment
            // Only the event id is passed on. findNavController throws IllegalStateException if
            // the fragment has no NavController.
            val navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
            navController.navigateSafe(
                OpenEventDirection(event.id)
            )
            Unit
        }
            23 -> {
            (receiver as wd.c0_2).l(p1 as Throwable)
            Unit
        }
            24 -> {
            val event = p1 as Event
            val fragment = receiver as EventsOverviewFragment
            // activityViewModels resolves the StartupViewModel owned by the hosting activity, so
            // the click reaches the same instance that the activity's other fragments share.
            // Reading value needs the fragment to be attached.
            val viewModel = fragment.activityViewModels<StartupViewModel>().value
            viewModel.onEventClicked(fragment.requireContext(), event)
            Unit
        }
            else -> {
            // This branch handles every caseIndex not listed above, not only 25. p1 must be a
            // non-null Boolean, which is passed to j on enabledState.
            val enabled = p1 as Boolean
            (receiver as ChatScreen).enabledState.j(enabled)
            Unit
        }
        }
    }
}
