/*
 * Reconciles the stored publishers with a new list by id: unseen ids are inserted, changed records
 * are updated, and stored ones missing from the list are deleted.
 */
package app.chat

import dao.PublisherDao
import entity.PublisherRecord

class PublisherSyncer(val publisherDao: PublisherDao) {

    fun syncPublishers(newPublishers: List<PublisherRecord>) {
        // Matches are removed from this map, so only the stored publishers absent from
        // newPublishers remain.
        val publishers = publisherDao.getAllPublishers().associateBy { it.id } as MutableMap<Long, PublisherRecord>
        newPublishers.forEach {
            val publisher = publishers.get(it.id)
            if (publisher != null) {
                publishers.remove(publisher.id)
                // Records are compared with equals, so an unchanged publisher is not written.
                if (publisher != it) {
                    publisherDao.update(it)
                }
            } else {
                publisherDao.insert(it)
            }
        }

        // An empty newPublishers deletes every stored publisher.
        if (publishers.isNotEmpty()) {
            publishers.values.forEach { publisher -> publisherDao.delete(publisher) }
        }
    }
}
