/*
 * Refreshes the single race with id raceId through raceRepository.
 */
package app.event3

import app.repository.RaceRefresh

suspend fun ParticipantDetailViewModel.RaceLoader(raceId: Long) {
    RaceRefresh(raceRepository, raceId).handleResource()
}
