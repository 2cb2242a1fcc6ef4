/*
 * Backs ContactRepository.fetchContactInfo by loading the current event's contact info, storing it
 * via the DAO, and returning it.
 */
package app.repository

import nu.veldezo.event_core.util.AppColors
import nu.veldezo.event_core.data.model.ContactInfo

internal suspend fun fetchContactInfoCoroutine(repository: ContactRepository): ContactInfo {
    val contactInfo = repository.contactApi.getContactInfo(AppColors.currentEventId())
    repository.contactInfoDao.insertContactInfo(contactInfo)
    return contactInfo
}
