package app.event3

/** Loads the newly selected race and its live passings once. */
internal suspend fun LiveSyncContinuation(viewModel: ParticipantDetailViewModel, raceId: Long) {
    viewModel.RaceLoader(raceId)
    viewModel.PollingRefresher()
}

/** A race switch drops the selected participant, or selects the one given. */
fun ParticipantDetailViewModel.reset(participantId: Long?) = selectParticipant(participantId)
