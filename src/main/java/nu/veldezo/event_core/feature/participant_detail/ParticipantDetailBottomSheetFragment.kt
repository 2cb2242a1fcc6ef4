/*
 * Shows a participant's details in a bottom sheet and lets the user follow them. The screen's view
 * model is restarted on each resume and feeds LiveData streams that this fragment binds to the
 * profile, race, progress and follow views. The activity-wide view model runs the follow flow, and
 * the view model's navigateToFollowDialog flag marks when that flow is in progress.
 */
package nu.veldezo.event_core.feature.participant_detail

import nu.veldezo.event_core.R
import nu.veldezo.event_core.util.viewBinding

import base.BaseBottomSheetFragment
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import main.MainViewModel
import navigation.lazyNavController
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.databinding.FragmentParticipantDetailBottomSheetBinding
import nu.veldezo.event_core.global.Feature
import participantdetail.ParticipantDetailBottomSheetFragmentArgs
import participantdetail.ParticipantDetailViewModel
import nu.veldezo.event_core.util.AppColors

@AndroidEntryPoint
class ParticipantDetailBottomSheetFragment : BaseBottomSheetFragment(R.layout.fragment_participant_detail_bottom_sheet) {
	val binding by viewBinding(FragmentParticipantDetailBottomSheetBinding::bind)
	val args by navArgs<ParticipantDetailBottomSheetFragmentArgs>()
	val vm by viewModels<ParticipantDetailViewModel>()
	val followVM by activityViewModels<MainViewModel>()
	val navController by lazyNavController()

	val followAdapter by lazy { FollowAdapter(this) }

	/** The participant tapped to follow (ClickHandler 10). */
	fun onParticipantClicked(participant: Participant) = onFollowClicked(participant)

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

		// With collapsing skipped, dragging the expanded sheet down hides it instead of stopping
		// at the peek height.
		dialog.behavior.skipCollapsed = true

		return dialog
	}

	override fun onResume() {
		super.onResume()
		// Sync is started on every resume, so returning to the sheet starts it again.
		vm.startSync()
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?,
	) {
		super.onViewCreated(view, savedInstanceState)

		val shortAnimDuration = resources.getInteger(android.R.integer.config_shortAnimTime)

		vm.analytics.trackParticipantDetailView(args.participantId)

		binding.progressBar.setFinishedStrokeColor(AppColors.progressColor)

		// The follow button is shown only when the profile feature is on. Even then, it is enabled
		// only while interactWindow holds a non-null value.
		binding.follow.visibility = if (Feature.PROFILE.isEnabled()) View.VISIBLE else View.GONE
		binding.follow.setTextColor(AppColors.textColor)
		binding.follow.setIconTint(AppColors.iconTint)
		binding.follow.setOnClickListener {
			// Reads the latest participant at click time. Before the first value arrives, the
			// click does nothing.
			vm.participant.value?.let { onFollowClicked(it) }
		}

		binding.detail.setTextColor(AppColors.textColor)
		binding.detail.setIconTint(AppColors.iconTint)
		binding.detail.setOnClickListener {
			vm.participant.value?.let { participant ->
				navigateCatching(MainFragmentDirections.actionMainFragmentToParticipantProfileFragment(participant))
			}
		}

		vm.participant.observe(viewLifecycleOwner) { participantDetails ->
			binding.profile.update(participantDetails)
		}

		vm.chips.observe(viewLifecycleOwner) { status ->
			binding.race.update(status)
		}
		vm.yellowCardReason.observe(viewLifecycleOwner) { yellowCardReason ->
			binding.race.setReasonItem(yellowCardReason)
		}
		// The emitted value is destructured as a pair: the logged-in flag first, then the start
		// time text.
		vm.startTime.observe(viewLifecycleOwner) { (loggedIn, startTimeString) ->
			binding.race.setStartTimeString(loggedIn, startTimeString)
		}

		vm.progress.observe(viewLifecycleOwner) { progress ->
			binding.progressBar.progress = progress
		}

		// The first size picks the plural form and the second fills in the number, so a list of 1
		// uses the singular form and a list of 3 uses the plural form with 3.
		vm.follows.observe(viewLifecycleOwner) { follows ->
			binding.followText.text = resources.getQuantityString(R.plurals.participants_follows, follows.size, follows.size)
		}

		vm.interactWindow.observe(viewLifecycleOwner) { interactWindow ->
			binding.follow.isEnabled = interactWindow != null
		}

		vm.analyticsEvent.observe(viewLifecycleOwner) { participantEventModel ->
			vm.analytics.trackEvent(participantEventModel)
		}
	}

	/**
	 * Logs the click and raises navigateToFollowDialog before handing the participant to the
	 * shared view model. The flag falls back to false only when that call invokes its callback.
	 */
	fun onFollowClicked(participant: Participant) {
		vm.analytics.trackParticipantDetailClickFollow(participant.id)
		vm.navigateToFollowDialog.value = true
		followVM.navigateToProfileOrFollowDialog(requireContext(), participant) {
			vm.navigateToFollowDialog.value = false
		}
	}
}
