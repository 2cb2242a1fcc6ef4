/*
 * Shows a mixed timeline of Participant rows, Profile cards, a no-profile placeholder and header
 * rows, choosing the holder from each item's type. Participant rows and cards show an avatar or
 * initials and a progress ring. BEFORE and AFTER set a fixed ring value, while DURING starts an
 * updater job bound to the holder's lifecycle owner at RESUMED. Each job is tracked both on its
 * holder and in the jobs list, so rebinding, recycling and detachment from the RecyclerView can
 * each cancel it.
 */
package app.event2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.holders.CardProgressUpdater
import app.holders.NoProfileViewHolder
import app.holders.TimelineCardViewHolder
import app.holders.TimelineProgressUpdater
import app.holders.TimelineViewHolder
import app.holders.launchWhenState
import app.participant.ParticipantHeaderViewHolder
import app.ui2.launchWhenState
import app.ui5.ProfileState
import diffing.ItemDiffCallback
import imageloading.ImageLoaders
import imagerequests.ImageRequestBuilder
import util.AppUtils
import layouts.ItemParticipantHeaderBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import recycler.ListAdapterBase
import recycler.ViewHolderBase
import tasks.ReplayListener
import recycling.ClearableImage as ClearableViewHolder

class TimelineAdapter(
    private val fragment: TimelineFragment,
    private val expanded: Boolean,
    val onParticipantClick: (Participant) -> Unit,
    val onProfileClick: (Profile) -> Unit,
    private val onInfoClick: (Profile) -> Unit,
) : ListAdapterBase<Any>(Companion.ITEM_CALLBACK) {
    /**
     * Holds the jobs started for participants whose race state is DURING. A job leaves it when its
     * holder is rebound or recycled, and onDetachedFromRecyclerView empties it.
     */
    private val jobs = mutableListOf<ReplayListener>()

    /**
     * A Participant gives 0, the string "no_profile" gives 1 and a Profile gives 2. Any other
     * string or object gives 3, which onCreateViewHolder turns into a ParticipantHeaderViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is Participant -> 0
            is String -> if (item == "no_profile") 1 else 3
            is Profile -> 2
            else -> 3
        }
    }

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        val item = getItem(position)

        when (holder) {
            is TimelineViewHolder -> {
                // Only Participant items get type 0, which creates this holder, so the cast holds;
                // it also smart-casts item for the rest of this branch.
                item as Participant

                // A reused holder may still run the updater for its previous participant, so that
                // job is cancelled and removed from jobs by identity before the new item is bound.
                holder.job?.cancel(null)
                jobs.removeAll { it === holder.job }
                holder.clearImage()

                with(holder.binding) {
                    profileState.setProfileState(item)
                    profileState.setLoading(false)

                    val profile = item.profile

                    // Load the profile image
                    if (profile != null && profile.avatarUrl != null) {
                        val imageLoader = ImageLoaders.get(imgAvatar.context)
                        val request = ImageRequestBuilder(imgAvatar.context)
                        request.data = profile.avatarUrl
                        AppUtils.enqueueInto(request, imgAvatar, imageLoader)
                    }

                    val name = item.initials()

                    tvName.text = name
                    // Initials are shown only when there is no avatar URL, including when the
                    // participant has no profile.
                    tvName.isVisible = profile?.avatarUrl == null

                    tvDetails.text = if (item.hideDetails) {
                        root.context.getString(R.string.participant_details_unknown)
                    } else {
                        item.details()
                    }

                    // BEFORE and AFTER set the ring once from the participant's progress; DURING
                    // instead starts a TimelineProgressUpdater tied to the holder's lifecycle
                    // owner at RESUMED.
                    when (item.status.raceState) {
                        RaceState.BEFORE, RaceState.AFTER -> {
                            val progress = item.progress()
                            progressRing.progress = progress.percent()
                        }

                        RaceState.DURING -> {
                            // The job is stored on the holder and in jobs, so that rebinding,
                            // recycling or onDetachedFromRecyclerView can cancel it.
                            holder.job =
                                launchWhenState(
                                    holder.lifecycleOwner,
                                    Lifecycle.State.RESUMED,
                                    TimelineProgressUpdater(holder, item)
                                ).also { job ->
                                    jobs.add(job)
                                }
                        }
                    }
                }
            }

            is TimelineCardViewHolder -> {
                // Card holders are created only for type 2, which only Profile items get.
                item as Profile

                // This repeats the participant-row cleanup, stopping the previous card's job
                // before the new profile is bound.
                holder.job?.cancel(null)
                jobs.removeAll { it === holder.job }
                holder.clearImage()

                with(holder.binding) {
                    imgAvatarInfo.text = item.initials()
                    imgAvatarTagline.text = root.context.getString(R.string.profile_timeline_title)

                    val avatarUrl = item.avatarUrl

                    // Load the profile image
                    if (avatarUrl != null) {
                        val imageLoader = ImageLoaders.get(imgAvatar.context)
                        val request = ImageRequestBuilder(imgAvatar.context)
                        request.data = avatarUrl
                        AppUtils.enqueueInto(request, imgAvatar, imageLoader)
                    }

                    // Set the profile initial if there is no profile image
                    imgAvatarInfo.isVisible = avatarUrl == null

                    val participant = item.participant

                    // A profile without a participant gets neither a ring value nor a job here.
                    if (participant != null) {
                        when (participant.status.raceState) {
                            RaceState.BEFORE, RaceState.AFTER -> {
                                val progress = participant.progress()
                                progressRing.progress = progress.percent()
                            }

                            RaceState.DURING -> {
                                holder.job =
                                    launchWhenState(
                                        holder.lifecycleOwner,
                                        Lifecycle.State.RESUMED,
                                        CardProgressUpdater(holder, participant)
                                    ).also { job ->
                                        jobs.add(job)
                                    }
                            }
                        }
                    }
                }
            }

            is NoProfileViewHolder -> with(holder.binding) {
                profileState.setProfileState(ProfileState.NO_PROFILE)
                profileState.setLoading(false)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 -> TimelineViewHolder.from(parent, fragment, AdapterItemListener(this, 0))
            // The placeholder forwards its callback argument straight to onParticipantClick.
            1 -> NoProfileViewHolder.from(parent) { onParticipantClick(it) }
            // Header rows are built from a binding inflated without attaching it to parent, and
            // their callback value goes to onInfoClick.
            3 -> ParticipantHeaderViewHolder(
                ItemParticipantHeaderBinding.inflate(inflater, parent, false)
            ) { onInfoClick(it) }

            else -> TimelineCardViewHolder.from(parent, fragment, AdapterItemListener(this, 1))
        }
    }

    /**
     * Once the adapter leaves the RecyclerView, every job still tracked is cancelled and the list
     * is emptied, which covers holders that were never recycled.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        jobs.forEach { it.cancel(null) }
        jobs.clear()
    }

    override fun onViewRecycled(holder: ViewHolderBase) {
        // Holders of the aliased ClearableViewHolder type drop their image, so a recycled row does
        // not keep the previous picture.
        if (holder is ClearableViewHolder) {
            holder.clearImage()
        }

        // Recycling cancels a row's progress job and removes it from jobs, matching the cleanup
        // done at bind time.
        if (holder is TimelineViewHolder) {
            holder.job?.cancel(null)
            jobs.removeAll { it === holder.job }
        } else if (holder is TimelineCardViewHolder) {
            holder.job?.cancel(null)
            jobs.removeAll { it === holder.job }
        }
    }

    companion object {
        val ITEM_CALLBACK = ItemDiffCallback<Any>(14)
    }
}
