package app.participant

import layouts.ItemParticipantHeaderBinding
import nu.veldezo.event_core.data.model.Profile
import recycler.ViewHolderBase

/** A header row above a group of participant tiles; [onInfoClick] opens the profile's info. */
class ParticipantHeaderViewHolder(
    val binding: ItemParticipantHeaderBinding,
    val onInfoClick: (Profile) -> Unit,
) : ViewHolderBase(binding.root)
