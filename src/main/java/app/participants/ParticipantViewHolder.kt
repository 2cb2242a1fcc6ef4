/*
 * Holds one participant row. At construction it wires clicks to the listener and themes the
 * progress background and donut stroke. When the row is recycled, it drops the row's image. While
 * a caller-supplied scope stays active, it refreshes the donut progress once a second.
 */
package app.participants

import app.adapter.Recyclable
import app.binding.ParticipantItemBinding
import app.image.ImageLoading
import nu.veldezo.event_core.util.AppColors
import app.ui2.setViewClickListener
import recycler.ViewHolderBase

import androidx.fragment.app.I_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

import nu.veldezo.event_core.data.model.Participant

class ParticipantViewHolder(
    val binding: ParticipantItemBinding,
    val fragmentManager: I_2,
    listener: DelegatingLambda,
) : ViewHolderBase(binding.root), Recyclable {

    var progressJob: Job? = null

    init {
        // Setup the click listener
        setViewClickListener { listener(it) }

        // Setup the colors
        binding.progressBackground.backgroundTintList = AppColors.themeTintList()

        binding.donutProgress.setFinishedStrokeColor(AppColors.themeColor())
    }


    /**
     * The pending image request for this view is disposed before the drawable is cleared, so the
     * recycled row starts blank.
     */
    override fun clearImage() {
        ImageLoading.requestManager(binding.image).dispose()
        binding.image.setImageDrawable(null)
    }

    suspend fun updateParticipantProgress(
        scope: CoroutineScope,
        participant: Participant,
    ) {
        // The loop runs until the passed scope is cancelled, not when the row is rebound. The
        // caller must cancel that scope, or it keeps writing this participant's progress every
        // second.
        while (scope.isActive) {
            //set the correct progress on the donut progress bar
            binding.donutProgress.progress = participant.currentProgress().percentage
            delay(1000)
        }
    }

    companion object {
        private const val DEFAULT_PROGRESS = 0
    }

}
