package status

/** A participant's live-tracking status (colour and icon) under the name the detail sheet's lambdas use. */
typealias ParticipantStatus = TrackingStatus
