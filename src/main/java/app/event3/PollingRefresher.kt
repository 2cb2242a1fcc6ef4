/*
 * Performs one immediate live-passing refresh, with no delay or repetition.
 */
package app.event3

import app.repository.LivePassingRefresh

suspend fun ParticipantDetailViewModel.PollingRefresher(){
    LivePassingRefresh(livePassingRepository).handleResource()
}
