package nu.veldezo.event_core.feature.profile

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.profile.ProfileViewModel
import app.registration.SignInState
import app.ui.compose.ProfileToStartNumberDirections
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.util.AppColors

val ProfileViewModel.loading: LiveData<Boolean> get() = loadingState

/**
 * Where the profile tab leads without a chosen event: the global profile when signed in, else the
 * signed-out profile. Each route replaces the router on the back stack.
 */
val ProfileViewModel.profileDestination: LiveData<NavDirections>
    get() = MutableLiveData<NavDirections>().apply {
        when {
            !SignInState.isActive() -> value = ActionOnlyNavDirections(R.id.action_profileFragment_to_anonymousProfileFragment)
            !AppColors.hasEvent() -> value = ActionOnlyNavDirections(R.id.action_profileFragment_to_globalProfileFragment)
        }
    }

/** With a chosen event and signed in, the profile tab leads to the event's profile. */
val ProfileViewModel.eventDestination: LiveData<NavDirections>
    get() = MutableLiveData<NavDirections>().apply {
        if (SignInState.isActive() && AppColors.hasEvent()) value = ActionOnlyNavDirections(R.id.action_profileFragment_to_eventProfileFragment)
    }

/** Connecting a start number opens its sheet (prefilled with the profile's own), settings open settings. */
val ProfileViewModel.navigationEvent: LiveData<NavDirections>
    get() = MediatorLiveData<NavDirections>().apply {
        addSource(connectStartNumberClickEvent) { value = ProfileToStartNumberDirections(profileEvent.value?.participant?.startNumber) }
        addSource(settingsClickEvent) { value = ActionOnlyNavDirections(R.id.settingsFragment) }
    }

/** Onboarding being over leaves the router. */
val ProfileViewModel.navigateUpEvent: LiveData<Unit> get() = onboardingDoneState

val ProfileViewModel.ticketDetailsEvent: LiveData<Participant> get() = secondaryClick

val ProfileViewModel.signOutEvent: LiveData<Unit> get() = logoutEvent

// The in-tree view model has no source for these routes; they stay silent.
val ProfileViewModel.externalIntentEvent: LiveData<Intent> get() = MutableLiveData()
val ProfileViewModel.resultIntentEvent: LiveData<Intent> get() = MutableLiveData()
val ProfileViewModel.customTabEvent: LiveData<Intent> get() = MutableLiveData()
val ProfileViewModel.browserEvent: LiveData<Intent> get() = MutableLiveData()
val ProfileViewModel.welcomeEvent: LiveData<Unit> get() = MutableLiveData()
val ProfileViewModel.loginEvent: LiveData<Unit> get() = MutableLiveData()

/** Re-reads the signed-in profile and the participants linked to it. */
fun ProfileViewModel.authenticate() {
    loadOnboarding(refresh = true, onFail = {})
    loadSecondaryList()
}

val ProfileViewModel.globalBadges: LiveData<List<Participant>> get() = badges

fun NavController.navigateToTicketDetails(ticket: Participant) =
    navigate(R.id.participantDetailBottomSheetFragment, bundleOf("participantId" to ticket.id))

/** A race ticket opens its start number, to connect or change it. */
fun NavController.navigateToRaceTicket(ticket: Participant) = navigate(ProfileToStartNumberDirections(ticket.startNumber))

fun NavController.navigateToEvent() = navigate(R.id.timelineFragment)

fun NavController.navigateToNews() = navigate(R.id.exploreFragment)

fun NavController.navigateToWelcome() = navigate(R.id.onboarding_first)

fun NavController.navigateToSignOut() = navigate(R.id.anonymousProfileFragment)
