/*
 * One callback class serves many MainActivity hooks: the type fixed at construction picks one
 * branch (0 to 15, plus a default), and invoke casts the incoming value to what that branch
 * expects. The branches start or resume Play Core update flows, refresh the event or replay list,
 * navigate to prompt, toggle, onboarding, detail and error screens, publish user properties to
 * Firebase Analytics and Bugsnag, show network errors, handle notification actions and launch
 * activity coroutines. Passing a value of the wrong type for a branch ends in a
 * ClassCastException.
 */
package app.main

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.p0_2
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import app.banner.Banner
import app.callbacks.ActivityCallback
import coroutines.CoroutineBuilders as CoroutineUtils
import app.directions.DetailDirections
import app.directions.PromptDirections
import app.directions.ToggleDirections
import app.errors.ErrorClassifier
import app.extensions.Destinations
import functions.OneArgFunction
import androidx.navigation.ActionOnlyNavDirections as ActionDirections
import app.notifications.LoadAction
import app.notifications.OpenDetailAction
import app.notifications.OpenDirectionsAction
import app.notifications.OpenScreenAction
import app.ranking.ReplayUiStateHolder
import navigation.ParticipantNavigation
import nu.veldezo.event_core.util.AppColors
import util.AppUtils
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.User
import com.google.android.gms.internal.measurement.g0_2
import com.google.firebase.analytics.FirebaseAnalytics
import java.time.LocalDate
import java.time.Period
import java.util.Locale
import kotlin.NoWhenBranchMatchedException
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.OnboardingPart
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.data.model.StartupState
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.shared.analytics.Analytics.Provider
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.shared.data.model.NetworkError

/**
 * type selects the branch in invoke and never changes after construction.
 */
class MainActivityCallbacks(val activity: MainActivity, val type: Int) : OneArgFunction {

    override fun invoke(value: Any?): Unit {
        when (type) {
            0 -> {
                val info = value as AppUpdateInfo
                // In Play Core's UpdateAvailability, 3 marks a developer-triggered update already
                // in progress, so this branch resumes that flow with the activity's update type.
                if (info.updateAvailability() == 3) {
                    // Fails if the update manager has not been initialized
                    activity.appUpdateManager
                    val config = AppUpdateOptions.newBuilder(activity.updateType).build()
                    activity.appUpdateManager.startUpdateFlowForResult(info, activity.updateLauncher, config)
                }
            }
            1 -> {
                val event = value as Event
                activity.updateEvent(event)
            }
            2 -> {
                // Replaces the replay list items with the received list; the replay state holder
                // must already exist, or the cast fails.
                val list = value as List<Any?>
                val uiState = activity.replayUiState.value as ReplayUiStateHolder
                uiState.items.update(list)
            }
            3 -> {
                ParticipantNavigation.navigate(activity.navController, PromptDirections())
            }
            4 -> {
                ParticipantNavigation.navigate(activity.navController, ToggleDirections(false))
            }
            5 -> {
                // Only the First and Second parts map to a screen; any other part leads to no
                // navigation.
                val action = when (value as OnboardingPart) {
                    OnboardingPart.First -> ActionDirections(R.id.onboarding_first)
                    OnboardingPart.Second -> ActionDirections(R.id.onboarding_second)
                    else -> null
                }
                if (action != null) {
                    ParticipantNavigation.navigate(activity.navController, action)
                }
            }
            6 -> {
                // Re-applies the current event from AppColors, which may be null.
                activity.updateEvent(AppColors.currentEvent.value as Event?)
            }
            7 -> {
                // Type 7 receives the profile, which is null when signed out. In that case only
                // event_id (when an event is set) and signed_in "false" are written, and the
                // Bugsnag user and profile properties are left untouched.
                val profile = value as Profile?
                val viewModel = activity.viewModel
                val hasEvent = AppColors.hasEvent()
                val logger = viewModel.analyticsLogger
                if (hasEvent) {
                    val eventId = AppColors.getEventId()
                    val eventIdText = eventId.toString()
                    // Every property write below is guarded by a contains(FIREBASE) check on the
                    // provider collection built from FIREBASE.
                    val providers = com.google.common.reflect.e_2.u(Provider.FIREBASE)
                    val client = logger.client
                    if (providers.contains(Provider.FIREBASE)) {
                        val measurement = client.firebaseAnalytics.a
                        measurement.b(g0_2(measurement, null, "event_id", eventIdText, false, 0))
                    }
                }
                // Stored as the text "true" or "false".
                val signedIn = (profile != null).toString()
                val provider = Provider.FIREBASE
                val providers = com.google.common.reflect.e_2.u(provider)
                val client = logger.client
                if (providers.contains(provider)) {
                    val measurement = client.firebaseAnalytics.a
                    measurement.b(g0_2(measurement, null, "signed_in", signedIn, false, 0))
                }
                if (profile != null) {
                    val userId = profile.id.toString()
                    val userName = profile.fullName()
                    val bugsnagClient = Bugsnag.f()
                    // The Bugsnag user is built from the profile id as text, the email and the
                    // full name.
                    val user = User(userId, profile.email, userName)
                    val userState = bugsnagClient.g
                    userState.a = user
                    userState.a()
                    val birthDate = profile.birthDate
                    // Whole years between birth date and today: someone 23 years and 364 days old
                    // gets "23". A missing birth date gives the text "null", because toString on a
                    // null value returns "null".
                    val age = (if (birthDate != null) Period.between(birthDate, LocalDate.now()).years else null).toString()
                    val ageProviders = com.google.common.reflect.e_2.u(Provider.FIREBASE)
                    val containsFirebase = ageProviders.contains(Provider.FIREBASE)
                    val firebaseAnalytics: FirebaseAnalytics = client.firebaseAnalytics
                    if (containsFirebase) {
                        val measurement = firebaseAnalytics.a
                        measurement.b(g0_2(measurement, null, "age", age, false, 0))
                    }
                    val gender: Gender? = profile.gender
                    // Null when the profile has no gender, so the gender property is then written
                    // as null.
                    val genderKey = gender?.key
                    if (com.google.common.reflect.e_2.u(Provider.FIREBASE).contains(Provider.FIREBASE)) {
                        val measurement = firebaseAnalytics.a
                        measurement.b(g0_2(measurement, null, "gender", genderKey, false, 0))
                    }
                    if (com.google.common.reflect.e_2.u(Provider.FIREBASE).contains(Provider.FIREBASE)) {
                        val measurement = firebaseAnalytics.a
                        measurement.b(g0_2(measurement, null, "nationality", profile.nationality, false, 0))
                    }
                    val isPrivate = profile.isPrivate.toString()
                    if (com.google.common.reflect.e_2.u(Provider.FIREBASE).contains(Provider.FIREBASE)) {
                        val measurement = firebaseAnalytics.a
                        measurement.b(g0_2(measurement, null, "is_private_account", isPrivate, false, 0))
                    }
                    val settings: EventSettings? = profile.eventSettings
                    val role: ProfileRole? = settings?.role
                    // Locale.ROOT keeps the lowercasing independent of the device language; no
                    // settings or no role gives null.
                    val roleName = role?.name?.lowercase(Locale.ROOT)
                    if (com.google.common.reflect.e_2.u(Provider.FIREBASE).contains(Provider.FIREBASE)) {
                        val measurement = firebaseAnalytics.a
                        measurement.b(g0_2(measurement, null, "event_role", roleName, false, 0))
                    }
                    // Missing settings count as false, so the property is always "true" or
                    // "false"; the next two flags follow the same rule.
                    val newsletter = (settings?.newsletter ?: false).toString()
                    if (com.google.common.reflect.e_2.u(Provider.FIREBASE).contains(Provider.FIREBASE)) {
                        val measurement = firebaseAnalytics.a
                        measurement.b(g0_2(measurement, null, "event_newsletter", newsletter, false, 0))
                    }
                    val generalUpdates = (settings?.generalUpdates ?: false).toString()
                    if (com.google.common.reflect.e_2.u(Provider.FIREBASE).contains(Provider.FIREBASE)) {
                        val measurement = firebaseAnalytics.a
                        measurement.b(g0_2(measurement, null, "event_general_updates", generalUpdates, false, 0))
                    }
                    val trackingUpdates = (settings?.trackingUpdates ?: false).toString()
                    if (com.google.common.reflect.e_2.u(Provider.FIREBASE).contains(Provider.FIREBASE)) {
                        val measurement = firebaseAnalytics.a
                        measurement.b(g0_2(measurement, null, "event_tracking_updates", trackingUpdates, false, 0))
                    }
                }
                // The event check is repeated after the properties are written; onPushReceived is
                // only called while an event is set.
                if (AppColors.hasEvent()) {
                    activity.viewModel.onPushReceived(ActivityCallback(activity))
                }
            }
            8 -> {
                val error = value as NetworkError

                // Errors that need a dialog open the generic error screen; the others show their
                // message in the error banner, and an error without a message shows nothing.
                if (ErrorClassifier.requiresDialog(error)) {
                    AppUtils.navigateTo(R.id.generic_error, activity.navController)
                } else {
                    val message = error.message(activity)

                    if (message != null) {
                        val banner = activity.errorBanner.value as Banner
                        banner.setMessage(message)
                        banner.show()
                    }
                }
            }
            9 -> {
                activity.finish()
            }
            10 -> {
                val action = value as NotificationAction

                // Four action kinds are handled; any other NotificationAction throws
                // NoWhenBranchMatchedException.
                when (action) {
                    is OpenDetailAction -> {
                        // Detail directions are built from the action's event id and target id.
                        val navDirections = Destinations.create(4, action.eventId, action.targetId)
                        ParticipantNavigation.navigate(activity.navController, navDirections)
                    }

                    is LoadAction -> {
                        val viewModel = activity.viewModel
                        // A load action does not navigate; it launches NotificationActionCoroutine
                        // with the action id in the view model.
                        CoroutineUtils.launch(p0_2.m(viewModel), null, null, NotificationActionCoroutine(viewModel, action.id, null), 3)
                    }

                    is OpenScreenAction -> {
                        AppUtils.navigateTo(R.id.participant_coaching_endedcoaching_dialog_info, activity.navController)
                    }

                    is OpenDirectionsAction -> {
                        val navDirections = DetailDirections(action.id)
                        ParticipantNavigation.navigate(activity.navController, navDirections)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
            11 -> {
                val participant = value as Participant
                // The participant supplies its own navigation directions.
                ParticipantNavigation.navigate(activity.navController, participant.directions())
            }
            12 -> {
                val skip = value as Boolean
                // The skip flag is handed to SkipCoroutine, launched with the activity.
                CoroutineUtils.launch(p0_2.k(activity), null, null, SkipCoroutine(activity, skip, null), 3)
            }
            13 -> {
                val list = value as List<Participant>
                // True if at least one participant has a result; an empty list gives false.
                val needsUpdate = list.any { it.result != null }
                if (needsUpdate) {
                    // Fails if the review delegate has not been initialized
                    activity.inAppReviewDelegate
                }
            }
            14 -> {
                val navigationBar = value as FrameLayout
                // Same visibility rule as MainActivityViews type 0, applied to the bar passed in.
                navigationBar.visibility = if (activity.shouldShowLiveTracking()) View.VISIBLE else View.GONE
            }
            15 -> {
                val state = value as StartupState
                val minState = Lifecycle.State.STARTED
                // StartupStateCoroutine receives STARTED as its minimum lifecycle state together
                // with the received startup state.
                CoroutineUtils.launch(p0_2.k(activity), null, null, StartupStateCoroutine(activity, minState, null, activity, state), 3)
            }
            else -> {
                // Default branch for every other type: starts an update only when availability is
                // 2 (an available update) and the activity's update type is allowed.
                val info = value as AppUpdateInfo
                val updateAvailable = info.updateAvailability() == 2
                val updateType = activity.updateType
                // Only the Play Core AppUpdateType values 0 (flexible) and 1 (immediate) are
                // checked; any other update type keeps this false, so no flow starts. For example,
                // type 1 with an available update and immediate updates allowed starts the flow.
                var typeAllowed = false
                if (updateType != 0) {
                    if (updateType == 1) {
                        typeAllowed = info.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(1).build())
                    }
                } else {
                    typeAllowed = info.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(0).build())
                }
                if (updateAvailable && typeAllowed) {
                    // Fails if the update manager has not been initialized
                    activity.appUpdateManager
                    val config = AppUpdateOptions.newBuilder(updateType).build()
                    activity.appUpdateManager.startUpdateFlowForResult(info, activity.updateLauncher, config)
                }
            }
        }
    }
}
