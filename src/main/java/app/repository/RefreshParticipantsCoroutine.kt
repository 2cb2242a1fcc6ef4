/*
 * Refreshes one trackable's splits for the current event, replacing its cached splits with the
 * fetched list before returning it.
 */
package app.repository

import nu.veldezo.event_core.util.AppColors
import app.entity.ParticipantSplitsCache

internal suspend fun refreshParticipantsCoroutine(repository: ParticipantRepository, trackableId: Long): List<ParticipantSplit> {
    val splits = repository.participantApi.getSplits(trackableId, AppColors.currentEventId())
    repository.participantSplitsDao.replaceSplits(ParticipantSplitsCache(trackableId, splits))
    return splits
}
