/*
 * Backs the profile screen. Click handlers log an analytics event and then fire a one-shot click
 * event. Load methods run in viewModelScope and publish repository results into observable state.
 * Each observable pairs a private writable source with a public read-only view, so only this class
 * can set values. Construction starts an onboarding check, which either picks the next onboarding
 * part or signals that onboarding is done.
 */
package app.profile

import analytics.AnalyticsEvent
import analytics.AnalyticsSpeedParams
import nu.veldezo.event_core.util.AppColors
import android.support.v4.media.session.b_2
import androidx.camera.core.c
import androidx.lifecycle.U_2
import androidx.lifecycle.V_2
import androidx.lifecycle.p0_2
import androidx.lifecycle.viewModelScope
import app.events.LiveEvent
import app.repository.ProfileRepository
import app.base.BaseViewModel
import selfie.TemplateService
import nu.veldezo.event_core.data.model.OnboardingPart
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import navigation.ParticipantNavigation
import app.registration.SignInState as Session
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val profileRepository: ProfileRepository,
    private val analytics: TemplateService,
) : BaseViewModel() {
    private val onConnectStartNumberClickEvent = V_2<Unit>()
    val connectStartNumberClick = c.e(onConnectStartNumberClickEvent)

    private val onLogoutClickEvent = V_2<Unit>()
    val logoutEvent = c.e(onLogoutClickEvent)

    private val onSettingsClickEvent = V_2<Unit>()
    val settingsEvent = c.e(onSettingsClickEvent)

    private val refreshEvent = V_2<Unit>()
    val refresh = c.e(refreshEvent)

    private val retryEvent = V_2<Unit>()
    val retry = c.e(retryEvent)

    private val onNextClickEvent = V_2<Unit>()
    val next = c.e(onNextClickEvent)

    private val onSecondaryClickEvent = V_2<Participant>()
    val secondaryClick = c.e(onSecondaryClickEvent)

    private val onProfileClickEvent = V_2<Profile>()
    val profileClick = c.e(onProfileClickEvent)

    /**
     * onConnectStartNumberClick fires this source and onSettingsClick fires the one below, so
     * observers must watch connectStartNumberClickEvent and settingsClickEvent rather than the
     * earlier pairs.
     */
    private val onConnectStartNumberClickEvent2 = V_2<Unit>()
    val connectStartNumberClickEvent = c.e(onConnectStartNumberClickEvent2)

    private val onSettingsClickEvent2 = V_2<Unit>()
    val settingsClickEvent = c.e(onSettingsClickEvent2)

    /**
     * Starts false. toggleLoading and the refresh path of loadOnboarding set it to true and then
     * back to false.
     */
    private val loadingEvent = V_2(false)
    val loadingState: U_2<Boolean> = loadingEvent

    /**
     * Its values come straight from the repository's profile stream; this class never sets it.
     */
    val profileEvent: U_2<Profile> = p0_2.g(profileRepository.observeProfile())

    private val profileListEvent = V_2<List<Profile>>()
    val profileListState: U_2<List<Profile>> = profileListEvent

    private val secondaryListEvent = V_2<List<Participant>>()
    val secondaryListState: U_2<List<Participant>> = secondaryListEvent

    private val nextOnboardingPartEvent = LiveEvent<OnboardingPart>(1)
    val nextOnboardingPartState: U_2<OnboardingPart> = nextOnboardingPartEvent

    /**
     * Fires instead of nextOnboardingPartState when no further onboarding part is found.
     */
    private val onboardingDoneEvent = LiveEvent<Unit>(3)
    val onboardingDoneState: U_2<Unit> = onboardingDoneEvent

    /**
     * Each click handler tracks its analytics event first and only then fires the matching
     * one-shot event.
     */
    fun onConnectStartNumberClick() {
        analytics.tracker.track(AnalyticsEvent("profile_click_connect_start_number", AnalyticsSpeedParams()))
        c.i(onConnectStartNumberClickEvent2)
    }

    fun onLogoutClick() {
        analytics.tracker.track(AnalyticsEvent("profile_click_logout", AnalyticsSpeedParams()))
        c.i(onLogoutClickEvent)
    }

    fun onSettingsClick() {
        analytics.tracker.track(AnalyticsEvent("profile_click_settings", AnalyticsSpeedParams()))
        c.i(onSettingsClickEvent2)
    }

    /**
     * Only a non-null result from b_2.s is published; otherwise the list keeps its last value.
     */
    fun loadSecondaryList() {
        viewModelScope.launch {
            b_2.s(profileRepository.loadSecondaryProfiles())?.let {
                secondaryListEvent.l(it)
            }
        }
    }

    /**
     * Follows the same pattern as loadSecondaryList, but for the primary profile list.
     */
    fun loadProfileList() {
        viewModelScope.launch {
            b_2.s(profileRepository.loadProfiles())?.let {
                profileListEvent.l(it)
            }
        }
    }

    /**
     * Raises the loading flag, asks the current session manager to refresh with false, then lowers
     * the flag. If there is no current navigation or session manager, only the flag flips.
     */
    fun toggleLoading() {
        viewModelScope.launch {
            loadingEvent.l(true)
            ParticipantNavigation.current?.sessionManager?.refresh(false)
            loadingEvent.l(false)
        }
    }

    fun loadOnboarding(
        refresh: Boolean,
        onFail: () -> Unit,
    ) {
        // Without an active session nothing runs: onFail is not called and no loading state
        // changes.
        if (!Session.isActive()) return
        viewModelScope.launch {
            // The refresh path shows progress through loadingState, while the first load uses the
            // base class's startLoading. The branch at the end must undo the same one that was
            // chosen here.
            if (refresh) {
                loadingEvent.l(true)
            } else {
                this@ProfileViewModel.startLoading()
            }

            b_2.s(profileRepository.refreshProfile())?.let { profile ->
                val currentOnboardingPart = profile.event.settings?.onboardingPart ?: OnboardingPart.None
                // With an event, the next part comes from the event's settings. Without one, an
                // IncompleteProfile goes to the Second part and a CompleteProfile means onboarding
                // is done.
                val newOnboardingPart = if (AppColors.hasEvent()) {
                    currentOnboardingPart.getNextPart(profile.event)
                } else {
                    when (profile) {
                        is IncompleteProfile -> OnboardingPart.Second
                        is CompleteProfile -> null
                    }
                }

                // A null part means nothing is left, so onboardingDoneState fires instead of a
                // next part.
                if (newOnboardingPart != null) {
                    nextOnboardingPartEvent.l(newOnboardingPart)
                } else {
                    c.U(onboardingDoneEvent)
                }

                // onFail is not called here; it runs only when no profile result was received.
                Unit
            } ?: onFail()

            // Runs both after a profile result and after onFail, so the indicator started above is
            // cleared in either case.
            if (refresh) {
                loadingEvent.l(false)
            } else {
                this@ProfileViewModel.stopLoading()
            }
        }
    }

    /**
     * signed_in is sent as "true" or "false". event_id is null when AppColors.eventId() returns
     * -1, and event_name is null when empty. For example, id 42 with an empty name sends event_id
     * "42" and event_name null.
     */
    fun trackSignedIn(signedIn: Boolean) {
        analytics.tracker.track(
            AnalyticsEvent(
                "profile_view",
                AnalyticsSpeedParams(
                    mapOf(
                        "signed_in" to signedIn.toString(),
                        "event_id" to AppColors.eventId().takeIf { it != -1L }?.toString(),
                        "event_name" to AppColors.eventName().takeIf { it.isNotEmpty() },
                    ),
                ),
            ),
        )
    }

    /**
     * Sits after every property so all state sources exist before loadOnboarding starts. Moving it
     * higher would run against fields not yet initialized.
     */
    init {
        loadOnboarding(
            refresh = false,
            onFail = {},
        )
    }

    /** Signs out: the server session ends (a failed call is ignored) and the stored sign-in goes. */
    suspend fun logout() {
        b_2.h { profileRepository.profileApi.logout() }
        preferences.UserPreferences.token = null
        Session.update(false)
    }
}
