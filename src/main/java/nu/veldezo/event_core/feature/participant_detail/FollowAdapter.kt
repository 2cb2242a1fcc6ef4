package nu.veldezo.event_core.feature.participant_detail

/** The follow actions of the participant detail sheet. */
class FollowAdapter(val fragment: ParticipantDetailBottomSheetFragment)
