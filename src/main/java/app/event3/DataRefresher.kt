/*
 * Runs one participant refresh on participantsRepository through its handleResource call.
 */
package app.event3

import app.repository.ParticipantRefresh

suspend fun ParticipantDetailViewModel.DataRefresher(){
    ParticipantRefresh(
        participantsRepository
    ).handleResource()
}
