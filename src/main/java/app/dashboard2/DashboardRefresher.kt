/*
 * Resets dashboard data by running one of two fixed sequences of repository calls, picked by the
 * lite flag. Each sequence awaits its calls in order, then invokes a caller-supplied block; an
 * exception stops it, skipping later calls and the block.
 */
package app.dashboard2

import app.repository.ContactRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.repository.NotificationsRepository
import app.repository.ParticipantRepository
import app.repository.RankingRepository
import app.repository.SponsorRepository
import app.repository.TimelineRepository

/**
 * Refreshes/clears dashboard data.
 */
class DashboardRefresher(
    private val profileRepository: ProfileRepository,
    private val timelineRepository: TimelineRepository,
    private val raceRepository: RaceRepository,
    private val participantsRepository: ParticipantRepository,
    private val rankingRepository: RankingRepository,
    private val notificationsRepository: NotificationsRepository,
    private val contactRepository: ContactRepository,
    private val sponsorRepository: SponsorRepository,
) {

    /**
     * @param lite If true, only profile, timeline, participants and notifications are updated,
     *   otherwise it performs a fuller refresh (races/participants/ranking/contacts/sponsors/etc.).
     */
    suspend fun refresh(lite: Boolean) {
        // Both branches pass an empty block, so nothing extra runs once the chosen sequence
        // finishes.
        if (lite) {
            refreshLite {
                // no-op
            }
        } else {
            refreshFull {
                // no-op
            }
        }
    }

    /**
     * Leaves the profile alone but also refreshes races, ranking, contacts and sponsors, which the
     * lite path skips.
     */
    suspend fun refreshFull(block: suspend () -> Unit) {
        this.timelineRepository.clearTimeline()
        this.raceRepository.refreshRaces()
        this.participantsRepository.clearParticipants()
        this.rankingRepository.refreshRanking()
        this.notificationsRepository.refreshNotifications()
        this.contactRepository.contactInfoDao.refresh()
        this.sponsorRepository.sponsorDao.refresh()
        // Reached only after every call above returns normally.
        block.invoke()
    }

    /**
     * Unlike the full path, this also clears the profile.
     */
    suspend fun refreshLite(block: suspend () -> Unit) {
        this.profileRepository.clearProfile()
        this.timelineRepository.clearTimeline()
        this.participantsRepository.clearParticipants()
        this.notificationsRepository.refreshNotifications()
        block.invoke()
    }
}
