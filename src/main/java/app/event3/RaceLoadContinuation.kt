/*
 * Marks GPS as enabled for the given race in the participants repository.
 */
package app.event3

internal suspend fun RaceLoadContinuation(
    viewModel: GpsTrackingViewModel,
    raceId: Long
) {
    viewModel.participantsRepository.updateGpsEnabled(raceId, true)
}
