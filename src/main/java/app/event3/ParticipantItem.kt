package app.event3

/** A participant card on the live map. */
typealias ParticipantItem = event.ParticipantItem
