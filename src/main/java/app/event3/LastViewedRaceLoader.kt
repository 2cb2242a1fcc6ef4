/*
 * Picks one race id and passes it to selectRace. The order of preference is the current selection,
 * then the profile participant's race, then the stored last-viewed race, then the first race.
 */
package app.event3

import app.prefs.Preferences
import nu.veldezo.event_core.data.model.Race

suspend fun ParticipantDetailViewModel.LastViewedRaceLoader(races: List<Race>) {
    val selectedRace = raceSelection.value

    val profile = profileRepository.getProfile()
    val myParticipantRace = profile?.participant?.let {
        participantsRepository.participantDao.getParticipant(it.id)
    }?.race?.id

    val participantRaceFiltered = myParticipantRace?.takeIf { id -> races.any { it.id == id } }

    // -1 means no race is stored, and the profile and stored ids count only if they appear in
    // races.
    val lastViewed = Preferences.lastViewedRace.let { if (it == -1L) null else it }
        ?.takeIf { id -> races.any { it.id == id } }

    // With an empty races list this falls back to -1.
    val raceIndex = races.firstOrNull()?.id ?: -1

    val race = selectedRace ?: participantRaceFiltered ?: lastViewed ?: raceIndex
    selectRace(race)
}
