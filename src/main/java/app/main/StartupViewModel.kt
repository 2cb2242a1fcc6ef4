package app.main

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.b_2
import androidx.camera.core.c
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.p0_2
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsHelper
import app.backup.BackupPreferences
import app.base.BaseViewModel
import app.dashboard2.EventRefreshCoordinator as AnalyticsTracker
import app.dashboard2.DashboardRefresher
import dialogs.DialogBuilder
import app.dispatch.MultiTaskHandler
import app.event.LiveEvent
import app.json.JsonMapper
import app.preferences.AppPreferences
import app.push.PushPayload
import app.registration.SignInState
import app.repository.EventRepository
import app.repository.GpsLiveTrackingRepository
import app.repository.NotificationsRepository
import app.repository.ParticipantRepository
import app.repository.ProfileRepository
import app.repository.PushTokenRepository
import app.repository.SettingsRepository
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.thecloseapp.close.channel.sdk.CloseChannelController
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import logging.LogTrees
import navigation.ParticipantNavigation
import profile.edit.mainActivity
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.OnboardingPart
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.StartupState
import nu.veldezo.event_core.feature.settings.ContextProvider
import nu.veldezo.shared.analytics.Analytics
import java.util.Date
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * Keeps the startup and main-screen state. Repositories are injected, and one-shot LiveEvent
 * fields carry the user's choices out to the screen. Taps on participants, events and
 * notifications become coroutine work on viewModelScope, and that work ends by handing the fetched
 * item to the matching event field, so this work is cancelled once the view model is cleared.
 */
class StartupViewModel(
    val application: Application,
    val handle: SavedStateHandle,
    val pushTokenRepository: PushTokenRepository,
    val profileRepository: ProfileRepository,
    val participantsRepository: ParticipantRepository,
    val eventRepository: EventRepository,
    val notificationsRepository: NotificationsRepository,
    val settingsRepository: SettingsRepository,
    val gpsLiveTrackingRepository: GpsLiveTrackingRepository,
    val appInitializer: DashboardRefresher,
    val analyticsTracker: AnalyticsTracker,
    val moshi: JsonMapper,
    val analyticsHelper: AnalyticsHelper,
) : BaseViewModel() {

    /**
     * Each LiveEvent here is exposed under two names that refer to the same object, so observers
     * of either name receive the same values.
     */
    val participantSelectedEvent = LiveEvent<Participant?>(3)
    val participantSelected = participantSelectedEvent
    val eventSelectedEvent = LiveEvent<Event>(3)
    val eventSelected = eventSelectedEvent
    val notificationActionEvent = LiveEvent<Pair<Notification, NotificationAction>>(3)
    val notificationAction = notificationActionEvent
    val shareEvent = LiveEvent<String>(3)
    val shareTrigger = shareEvent
    val eventDetailsEvent = LiveEvent<Unit>(3)
    val eventDetails = eventDetailsEvent
    val signInEvent = LiveEvent<String>(1)
    val signIn = signInEvent
    val notificationDismissEvent = LiveEvent<NotificationAction>(1)
    val notificationDismiss = notificationDismissEvent

    /**
     * The profile stream from the repository. eventsLiveData and navigationEvent are both derived
     * from it, so they change whenever the stored profile does.
     */
    val profileLiveData = p0_2.g(profileRepository.observeProfile())

    /** The stored profile, under the name the edit-profile screens observe it by. */
    val navigationEvent get() = profileLiveData

    val pushRegistrationEvent = LiveEvent<Unit>(1)
    val pushRegistration = pushRegistrationEvent

    val eventsLiveData = p0_2.g(
        p0_2.u(profileLiveData) {
            // Nothing is fetched unless the profile is non-null and isActive is true. For example,
            // a null profile or one with isActive false yields null, and
            // eventRepository.fetchEvents() is not called.
            if (it?.isActive != true) return@u null
            return@u eventRepository.fetchEvents()
        },
    )

    val participantsLiveData = p0_2.g(
        p0_2.o(gpsLiveTrackingRepository.observeLiveTracking()) {
            // The predicate is true for any non-null live-tracking value and false only for null.
            it != null
        },
    )

    val participantsFlow = participantsRepository.observeFollowedParticipants()
    val startupLiveData = c.k(participantsFlow, viewModelScope, 5000L)

    /**
     * Restored from the saved-state handle's "startup_state" string through the JSON mapper. A
     * missing key gives null, and any exception while parsing also gives null, so readers must
     * handle a null state.
     */
    val startupState: StartupState? = handle.get<String>("startup_state")?.let {
        try {
            moshi.adapter(StartupState::class.java).fromJson(it)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Wall-clock milliseconds taken once, when the view model is constructed.
     */
    val startupTime = Date().time

    /**
     * Every new instance requests settings in the background and starts push registration during
     * construction.
     */
    init {
        viewModelScope.launch {
            settingsRepository.getSettings()
        }
        registerForPush()
    }

    val pushRegistrationHandler: OnCompleteListener<String> = OnCompleteListener<String> { task ->
        if (!task.isSuccessful || task.result == null) {
            LogTrees.logError("Firebase instance id not available ${task.exception}")
        }
    }

    suspend fun ensureProfile() {
        // The repository call is awaited before returning, and onSignedIn runs it only for new
        // users.
        b_2.s(profileRepository.clearProfile())
    }

    suspend fun syncPushToken() {
        // Sends whatever token AppPreferences holds at that moment. That token may still be empty
        // if refreshPushToken has not yet stored one.
        b_2.s(pushTokenRepository.updatePushToken(AppPreferences.pushToken))
    }

    /**
     * The order matters here. The stored token is synced first, and for a new user the profile
     * step also runs before SignInState becomes true. After that the instance identifier is
     * ensured, the dashboard is refreshed with true, and a fresh token is registered.
     */
    suspend fun onSignedIn(isNewUser: Boolean) {
        analyticsHelper.setUserProperty(
            "signed_in",
            true.toString(),
            Analytics.Provider.FIREBASE,
        )

        syncPushToken()
        if (isNewUser) ensureProfile()

        SignInState.update(true)

        // Generate UUID that will be used as a unique identifier for this app instance.
        if (BackupPreferences.shouldBackupPreferences.getString("unique_identifier", null) == null) {
            // The identifier is written only when none is stored, so later sign-ins keep the same
            // value.
            UUID.randomUUID().toString().let {
                BackupPreferences.shouldBackupPreferences.edit {
                    c.F(this, Pair("unique_identifier", it))
                }
            }
        }
        LogTrees.logDebug(
            "UUID: %s",
            BackupPreferences.shouldBackupPreferences.getString("unique_identifier", null),
        )

        appInitializer.refresh(true)
        refreshPushToken()
    }

    /** Signed in, as the settings screen finds: push registration goes ahead. */
    fun onSignedIn(contextProvider: ContextProvider) = registerForPush()

    /**
     * Requests the Firebase messaging token. The completed task goes to a MultiTaskHandler built
     * with this view model, 1 and the close channel controller.
     */
    fun registerForPush() {
        val closeChannelController = CloseChannelController.getInstance(application)

        try {
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener(MultiTaskHandler(this, 1, closeChannelController))
        } catch (e: IllegalStateException) {
            // somehow Firebase is not configured
            // no pushes for you
            LogTrees.logWarningException(e)
            // Catching the IllegalStateException lets the app carry on without push instead of
            // failing at construction.
            LogTrees.logDebug("Please setup firebase first, before you can register push")
        }
    }

    fun onPushReceived(payload: PushPayload) {
        viewModelScope.launch {
            // The push is handled in viewModelScope, so the work is cancelled if the view model is
            // cleared before it finishes.
            notificationsRepository.handlePush(payload)
        }
    }

    fun onNotificationAction(notificationId: Long, action: NotificationAction) {
        // The action is passed on every time. Only the markAsRead call depends on the id:
        // onNotificationAction(-1L, action) passes the action on and marks nothing as read.
        notificationDismissEvent.l(action)
        if (notificationId != -1L) {
            viewModelScope.launch {
                notificationsRepository.markAsRead(notificationId)
            }
        }
    }

    fun onParticipantClicked(
        context: Context,
        participant: Participant,
        finishCallback: () -> Unit,
    ) {
        // When a disclaimer is set, a dialog asks first. OK refreshes the participant and hands
        // the result, even a null one, to participantSelectedEvent. Cancel only runs
        // finishCallback.
        if (participant.showDisclaimer) {
            DialogBuilder(context).apply {
                setTitle(R.string.participant_disclaimer_title)
                setMessage(R.string.all_participantSelectedSubtitle)
                setPositiveButton(R.string.ok_button) { _, _ ->
                    viewModelScope.launch {
                        participantSelectedEvent.l(b_2.s(participantsRepository.refreshParticipant(participant.id)))
                    }
                }
                setNegativeButton(context.getString(R.string.cancel)) { _, _ ->
                    finishCallback()
                }
                show()
            }
        } else {
            viewModelScope.launch {
                // When an instance identifier exists but the settings have no non-empty label, the
                // flow goes to eventDetailsEvent and stops there. A null settings result counts as
                // having no label.
                if (
                    BackupPreferences.shouldBackupPreferences.getString("unique_identifier", null) != null &&
                    settingsRepository.getSettings()?.settings?.label?.isNotEmpty() != true
                ) {
                    c.U(eventDetailsEvent)
                    return@launch
                }

                val response = if (participant.showDisclaimer) {
                    participantsRepository.refreshParticipant(participant.id)
                } else {
                    // The pincode update is called with null for this participant's id.
                    participantsRepository.updatePincode(participant.id, null)
                }
                // Only a non-null result is passed on, so a failed update selects no one.
                b_2.s(response)?.let { participant ->
                    // Now post it to the event bus
                    participantSelectedEvent.l(participant)
                }
            }
        }
    }

    /** The participant sheet's follow, under the name the sheet calls it by: [onParticipantClicked]. */
    fun navigateToProfileOrFollowDialog(context: Context, participant: Participant, finishCallback: () -> Unit) =
        onParticipantClicked(context, participant, finishCallback)

    fun onEventClicked(context: Context, event: Event) {
        // When a disclaimer is set, only OK fetches the event, and Cancel closes the dialog with
        // no further effect.
        if (event.showDisclaimer) {
            DialogBuilder(context).apply {
                setTitle(R.string.event_recommended_disclaimer_title)
                setMessage(R.string.event_recommended_disclaimer_text)
                setPositiveButton(R.string.ok_button) { _, _ ->
                    viewModelScope.launch {
                        viewModelScope.launch {
                            val fetchedEvent = b_2.s(
                                eventRepository.fetchEvent(
                                    event,
                                ),
                            )
                            // The fetched event is passed on only when the fetch yields non-null.
                            fetchedEvent?.let { event ->
                                eventSelectedEvent.l(event)
                            }
                        }
                    }
                }
                setNegativeButton(context.getString(R.string.cancel)) { _, _ ->
                }
                show()
            }
        } else {
            viewModelScope.launch {
                // With no disclaimer, the full event is fetched at once and handed on only when
                // the result is non-null.
                val fetchedEvent = b_2.s(
                    eventRepository.fetchEvent(
                        event,
                    ),
                )
                fetchedEvent?.let { event ->
                    eventSelectedEvent.l(event)
                }
            }
        }
    }

    fun refreshPushToken() {
        viewModelScope.launch {
            try {
                // The cached token is reused when it is non-empty. Otherwise a token is awaited
                // from Firebase and stored before registering, so later calls skip the Firebase
                // lookup.
                AppPreferences.pushToken
                    .ifEmpty {
                        FirebaseMessaging.getInstance().token.await().also {
                            AppPreferences.pushToken = it
                        }
                    }.also { token ->
                        LogTrees.logDebug("PUSH_TOKEN: %s", token)
                        b_2.s(pushTokenRepository.registerPushToken(token))
                    }
            } catch (e: Exception) {
                // Cancellation is rethrown so that cancelling the coroutine still propagates.
                // Every other failure, from Firebase or from registration, is only logged.
                if (e is CancellationException) throw e
                LogTrees.logErrorException(e)
            }
        }
    }

    /** The onboarding part the user picked; the main screen opens it. */
    val selectedOnboardingPart = LiveEvent<OnboardingPart>(1)

    /**
     * Chooses the event with [eventId] once it is fetched (lists that know only the id), as a tap
     * on it: [onEventClicked] asks its disclaimer first, on the main screen.
     */
    fun selectEvent(eventId: Long) {
        viewModelScope.launch {
            // An event that cannot be fetched ends the call quietly.
            val event = b_2.s(eventRepository.fetchEvent(eventId)) ?: return@launch
            // Nothing happens when no main activity is available, because the dialog in
            // onEventClicked needs a Context.
            ParticipantNavigation.mainActivity?.let { onEventClicked(it, event) }
        }
    }

    /**
     * Same behaviour as onEventClicked, including its disclaimer dialog.
     */
    fun openEvent(context: Context, event: Event) = onEventClicked(context, event)

    /** Screen views and user properties go out through the analytics helper. */
    val analyticsLogger: AnalyticsHelper get() = analyticsHelper

    /** The notification permission was granted: push registration goes ahead. */
    fun onPermissionGranted() = registerForPush()

    /** Opens the SportID registration; the profile it creates arrives through profileLiveData. */
    fun createProfile(activity: Activity) {
        // The registration screen is named by a class-name string, so this file has no
        // compile-time reference to it.
        activity.startActivity(Intent().setClassName(activity, "nu.veldezo.sportid.register.RegisterActivity"))
    }
}
