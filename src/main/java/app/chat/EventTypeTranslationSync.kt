package app.chat

import com.garnoro.close.model.transfer.EventTypeTranslationKey
import dao.EventTypeDao
import entity.EventTypeTranslation

/**
 * Utility to sync a list of event type translations with the database
 */
class EventTypeTranslationSync(val eventTypeDao: EventTypeDao) {

    /**
     * Inserts new, updates changed and deletes no longer present event type translations
     */
    fun sync(newEventTypeTranslations: List<EventTypeTranslation>) {
        // Map new elements
        val newlyMappedTranslations = newEventTypeTranslations.associateBy { EventTypeTranslationKey(it.eventTypeId, it.languageCode) }

        // Database values
        val currentEventTypeTranslations = eventTypeDao.getAll().associateBy { EventTypeTranslationKey(it.eventTypeId, it.languageCode) }

        // Prepare map to compare elements
        val mappingToCreate = currentEventTypeTranslations as MutableMap<EventTypeTranslationKey, EventTypeTranslation>

        // Despite its name, this is set on any insert, update or delete.
        var somethingRemoved = false

        // Set for further comparing
        for ((newTrKey, newTrItem) in newlyMappedTranslations) {
            // Search for an item with the same key on the db
            val transInDb = mappingToCreate[newTrKey]

            // Matched entries are removed, so what remains afterwards are rows missing from the
            // new list. With duplicate keys in the input, only the last one is synced, because
            // associateBy keeps the last.
            if (transInDb != null) {
                // Remove from map
                mappingToCreate.remove(newTrKey)
                // Items are compared with equals. The new item takes the database id so the update
                // targets the existing row.
                if (transInDb != newTrItem) {
                    // Translation has been updated
                    // Set the id
                    newTrItem.id = transInDb.id

                    // Update translation
                    this.eventTypeDao.update(newTrItem)

                    somethingRemoved = true
                }
            } else {
                // Translation has been created
                // Add translation
                this.eventTypeDao.insert(newTrItem)

                somethingRemoved = true
            }
        }

        // Example: the database holds (1,en) and (1,de); the new list has an unchanged (1,en) and
        // a new (2,en). Then (2,en) is inserted, (1,de) deleted, and (1,en) left alone.
        if (mappingToCreate.isNotEmpty()) {
            // Delete
            for (translation in mappingToCreate.values) {
                // Remove the translation
                this.eventTypeDao.delete(translation)
            }
            somethingRemoved = true
        }

        if (somethingRemoved) {
            // Map the translated values by key; the result is not used
            newEventTypeTranslations.associateBy({ EventTypeTranslationKey(it.eventTypeId, it.languageCode) }, { it.translation })
        }
    }
}
