package nu.veldezo.event_core.feature.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.profile.ProfileViewModel
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile

/** The profile's start-number tickets: its own participant entry. */
val ProfileViewModel.tickets: LiveData<List<Participant>>
    get() = storedProfile.map { listOfNotNull(it?.participant) }

/** The event of the profile's ticket. */
val ProfileViewModel.event: LiveData<Event?>
    get() = storedProfile.map { it?.participant?.participantEvent }

/** [ProfileViewModel.profileEvent] as what it holds: null while no profile is stored. */
@Suppress("UNCHECKED_CAST")
private val ProfileViewModel.storedProfile: LiveData<Profile?> get() = profileEvent as LiveData<Profile?>

/** The other participants linked to the profile, shown as small badges. */
val ProfileViewModel.badges: LiveData<List<Participant>>
    get() = secondaryListState

/** Editing a ticket connects another start number. */
fun ProfileViewModel.editProfileTicket(ticket: Participant) = onConnectStartNumberClick()

/** Accepting a ticket reloads the profile so the accepted entry shows. */
fun ProfileViewModel.acceptProfileTicket(ticket: Participant) = loadOnboarding(refresh = true, onFail = {})
