package com.garnoro.close.model.transfer

/** Identifies one event type translation: the event type and the language it is in. */
data class EventTypeTranslationKey(val eventTypeId: Long, val languageCode: String)
