package app.repository

import api.ContactApi
import nu.veldezo.event_core.util.AppColors
import dao.ContactInfoDao

class ContactRepository(
    val contactApi: ContactApi,
    val contactInfoDao: ContactInfoDao,
) {

    /**
     * The event id is evaluated once, when this method is called.
     */
    fun observeContactInfo() = contactInfoDao.observeContactInfo(AppColors.currentEventId())

    /** Fetches the current event's contact info and stores it. */
    suspend fun fetchContactInfo() = fetchContactInfoCoroutine(this)
}
