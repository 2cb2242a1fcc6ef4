/*
 * Routes one shared View.OnClickListener to many screens. The value of kind picks a branch, and
 * that branch casts target and payload to the types it expects, then passes the click to that
 * object's method, view model, navigation or URL opener. The caller must pair kind with matching
 * target and payload types, or the cast throws ClassCastException when the view is clicked. The
 * handler keeps no state of its own: any state lives in the target, such as TasksBinder's
 * selection map or a view's visibility.
 */
package app.click

import analytics.AnalyticsEvent
import analytics.AnalyticsSpeedParams
import nu.veldezo.event_core.util.AppColors
import survey.SurveyFull
import navigation.ParticipantNavigation
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.binder.ChatMessageBinder
import app.chat.survey.ChatFragment
import app.chat.survey.MessageViewHolder
import app.tasks.TasksBinder
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.MaterialDatePicker
import com.garnoro.close.ui.chat.ChatHost
import com.garnoro.close.ui.view.LoadingButton
import com.garnoro.close.utils.LogForCrashlyticsException
import chatdata.ChatMessage
import chatdata.ErrorResult
import directions.ParticipantDirections
import filters.FilterOptionViewHolder
import items.ItemHolder
import kotlin.NoWhenBranchMatchedException
import links.openUrl
import chatcontent.ChatMessageContent
import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.SocialLink
import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment
import nu.veldezo.event_core.feature.profile.EventProfileFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment
import app.viewmodel2.GpsGranted
import app.viewmodel2.GpsIssue
import app.viewmodel2.GpsState
import sectionitems.SectionItem
import sections.DateSectionViewHolder
import sections.TaskListViewHolder

@Suppress("UNCHECKED_CAST")
class ClickHandler(
	/**
	 * The first object the selected click action works on.
	 */
	val target: Any,
	/**
	 * The kind of clickHandler click.
	 */
	val kind: Int,
	/**
	 * The second object the selected click action works on.
	 */
	val payload: Any?,
) : View.OnClickListener
{
	override fun onClick(view: View)
	{
		// Kind 19 and every unlisted value run the same filter-option branch, so an unknown kind
		// reaches FilterOptionViewHolder rather than being rejected.
		when (kind)
		{
			0 -> {
				target as CountryCountViewHolder
				val country = (payload as CountryCount).country
				target.onCountryClick(country)
			}
			1 -> {
				target as ChatMessageBinder
				payload as ChatMessage

				// The chat host of the binder's lifecycle owner may be null; in that case the URL
				// is not opened and a LogForCrashlyticsException is built with the message
				// instead.
				val fragment = target.lifecycleOwner.chatHost
				if (fragment != null) {
					fragment.openUrl(payload)
				} else {
					LogForCrashlyticsException("Open url not possible. ChatFragment == null", null)
				}
			}
			2 -> {
				target as ExploreFragment
				val link = payload as SocialLink
				val analytics = target.viewModel.analytics
				// When eventId() returns -1, event_id is passed as null, and when eventName() is
				// empty, event_name is passed as null, so unset values do not show up as -1 or an
				// empty string. The click is tracked before the link is opened.
				val params = AnalyticsSpeedParams(
					mapOf(
						"social_name" to link.name,
						"event_id" to AppColors.eventId().takeIf { it != -1L }?.toString(),
						"event_name" to AppColors.eventName().ifEmpty { null }
					)
				)
				analytics.tracker.track(AnalyticsEvent("explore_click_social", params))
				target.openUrl(link.url)
			}
			3 -> {
				// Here target is a function that takes an Int?, and it receives the clicked item
				// holder's position.
				val position = (payload as ItemHolder).position()
				(target as (Int?) -> Unit).invoke(position)
			}
			4 -> {
				target as TasksBinder

				val messageUuid = payload as String
				// This flips the stored flag: true becomes false and false becomes true. A uuid
				// with no entry reads as null, and null == false is false, so such a uuid is
				// stored as false. The listener is then asked to refresh that message.
				target.clickSelectedUuid[messageUuid] =
					target.clickSelectedUuid[messageUuid] == false
				target.tasksListener.notifyMessageChangedIfPossible(messageUuid)
			}
			5 -> {
				target as MessageViewHolder
				(target.chatHost as ChatHost).goToImageViewer(
					(payload as ErrorResult),
				)
			}
			6 -> {
				target as MessageViewHolder
				(target.chatHost as ChatHost).openUrl((payload as ChatMessageContent).url)
			}
			7 -> {
				target as ChatFragment
				target.viewModel.recoverSurvey((payload as SurveyFull))
			}
			8 -> {
				val button = target as LoadingButton
				val enableRunnable = button.enableRunnable
				// Any pending runnable is removed before a new one is posted, so only one is ever
				// queued and quick repeat taps restart the 500 ms delay.
				button.removeCallbacks(enableRunnable)
				val binding = button.binding
				// Disable the button for now; the posted runnable runs after 500 ms
				(binding.button as MaterialButton).isEnabled = false
				button.postDelayed(enableRunnable, 500L)
				val listener = payload as View.OnClickListener?
				if (listener != null) {
					listener.onClick(binding.button as MaterialButton)
				}
			}
			9 -> {
				target as SettingsPinCodeFragment
				// toInt() throws NumberFormatException if the key's text is not a whole number.
				val code = (payload as TextView).text.toString().toInt()
				target.pinCodeViewModel.addDigit(code)
			}
			10 -> {
				(target as ParticipantDetailBottomSheetFragment).onParticipantClicked(payload as Participant)
			}
			11 -> {
				target as FollowPinCodeFragment
				// This is the same text-to-digit parse as kind 9, but the digit goes to this
				// fragment's viewModel.
				val code = (payload as TextView).text.toString().toInt()
				target.viewModel.addDigit(code)
			}
			12 -> {
				target as EventProfileFragment
				// The !! throws NullPointerException when the profile has no participant.
				val participant = (payload as Profile).participant!!
				ParticipantNavigation.navigate(
					target.navController,
					ParticipantDirections.toParticipant(4, participant.id, participant.bib)
				)
			}
			13 -> {
				target as ContactBottomSheetFragment
				val link = (payload as SocialLink).url
				target.openUrl(link)
			}
			14 -> {
				target as ContactBottomSheetFragment
				val contactInfo = payload as ContactInfo
				target.openUrl(contactInfo.url)
			}
			15 -> {
				val state = target as GpsState
				val fragment = payload as ProfileSetupGpsFragment
				// LOCATION_OFF opens the system location settings, and PERMISSION_MISSING requests
				// fine and coarse location together through the fragment's launcher. GpsGranted
				// completes the step with gpsStepFlag, and any other state throws
				// NoWhenBranchMatchedException.
				if (state == GpsIssue.LOCATION_OFF) {
					fragment.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
				} else if (state == GpsIssue.PERMISSION_MISSING) {
					fragment.permissionLauncher.launch(
						arrayOf(
							"android.permission.ACCESS_FINE_LOCATION",
							"android.permission.ACCESS_COARSE_LOCATION"
						)
					)
				} else {
					if (state !is GpsGranted) {
						throw NoWhenBranchMatchedException()
					}
					fragment.viewModel.completeGpsStep(fragment.gpsStepFlag)
				}
			}

			16 -> {
				target as DateSectionViewHolder
				val lyTimePickerDone = target.binding.lyTimePickerDone as LinearLayout
				// Only VISIBLE becomes GONE. GONE and INVISIBLE both become VISIBLE.
				lyTimePickerDone.setVisibility(
					if (lyTimePickerDone.getVisibility() != View.VISIBLE) View.VISIBLE else View.GONE
				)

				val ivTimePickerExpand = target.binding.ivTimePickerExpand as ImageView
				// The icon is picked after the toggle, so it matches the visibility just set.
				ivTimePickerExpand.setImageResource(
					if (lyTimePickerDone.getVisibility() == View.VISIBLE) 2131231535
					else 2131231562
				)

				payload as SectionItem
				// The section's key is reported through onToggle after the view has changed.
				target.onToggle.invoke(payload.key)
			}
			17 -> {
				target as DateSectionViewHolder
				payload as MaterialDatePicker<*>
				target.onDatePickerClick.invoke(payload)
			}

			18 -> {
				target as TaskListViewHolder
				val rvTaskList = target.binding.rvTaskList as RecyclerView
				// This uses the same visible/gone toggle as kind 16, applied to the task list.
				rvTaskList.setVisibility(
					if (rvTaskList.getVisibility() != View.VISIBLE) View.VISIBLE else View.GONE
				)

				val ivTaskListShowArrow = target.binding.ivTaskListShowArrow as ImageView
				ivTaskListShowArrow.setImageResource(
					if (rvTaskList.getVisibility() == View.VISIBLE) 2131231535
					else 2131231562
				)

				payload as SectionItem
				target.onToggle.invoke(payload.key)
			}
			19 -> {
				payload as FilterOption
				(target as FilterOptionViewHolder).onOptionClick(payload.key, null)
			}
			else -> {
				payload as FilterOption
				(target as FilterOptionViewHolder).onOptionClick(payload.key, null)
			}
		}
	}
}
