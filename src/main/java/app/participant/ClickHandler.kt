/*
 * Turns a view click into one of many actions, picked by an integer kind fixed at construction and
 * applied to a target object cast to the type that kind expects. The actions include invoking
 * stored callbacks, navigating up or to a destination, cancelling a dialog, finishing an activity,
 * scrolling a timeline back to its top, submitting a two-part verification code, throttling a
 * loading button and launching view-model coroutines. The handler holds no state beyond its two
 * constructor values, so the kind and target must be paired correctly when it is built. A target
 * of the wrong type throws ClassCastException only when the click happens.
 */
package app.participant

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.circuitbreaker.CircuitBreakerViewModel
import android.content.DialogInterface as CancelableDialog
import input.InputController as ItemCallbackHolder
import scrolling.PositionSmoothScroller as ListSmoothScroller
import androidx.navigation.NavController as Navigator
import util.AppUtils as NavigationHelpers
import Hg.FragmentCallback
import app.navigation.SavedEventsDirections
import navigation.ParticipantNavigation as NavigationUtils
import app.onboarding.CreateProfileBlock
import app.onboarding.CreateProfileViewModel
import app.profilesetup.NotificationSettingsBlock
import app.profilesetup.ProfileSetupViewModel
import app.profilesetup.SetupStepCallback
import androidx.fragment.app.Fragment as ScreenFragment
import input.InputController as ActionHolder
import input.InputController as CallbackHolder
import app.login.DeviceAuthDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.switchmaterial.SwitchMaterial
import com.garnoro.close.ui.chat.detail.view.SurveyActionView
import com.garnoro.close.ui.onboarding.view.VerificationCodeView
import com.garnoro.close.ui.view.LoadingButton
import com.garnoro.close.ui.view.PasteActionEditText
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.circuit_breaker.CircuitBreakerDialogFragment
import nu.veldezo.event_core.feature.followers.FollowersFragment
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayFragment
import nu.veldezo.event_core.feature.notifications.NotificationsFragment
import nu.veldezo.event_core.feature.onboarding.create_profile.OnboardingCreateProfileFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment
import nu.veldezo.event_core.feature.selfie_create_profile.SelfieCreateProfileBottomSheetFragment
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import android.app.Activity as SuccessModalActivity

/**
 * Any kind outside 0 to 28 reaches the else branch, which expects a
 * ProfileSetupNotificationsFragment target.
 */
class ClickHandler(private val kind: Int, private val target: Any) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View) {
        when (kind) {
            // Kinds 0, 1, 12, 21, 22 and 23 all cast to the same InputController type under
            // different import aliases, so they behave the same.
            0 -> (target as CallbackHolder).callback.invoke()
            1 -> (target as ItemCallbackHolder).callback.invoke()
            2 -> {
                // A new SavedEventsDirections is built on every click and handed to the navigation
                // helper with the fragment's navigator.
                NavigationUtils.navigate((target as SavedEventsFragment).navigatorLazy.value as Navigator, SavedEventsDirections())
            }
            // The destination is a fixed resource id, passed to the helper together with the
            // sheet's navigator.
            3 -> NavigationHelpers.navigateTo(2131361968, (target as SelfieCreateProfileBottomSheetFragment).navigatorLazy.value as Navigator)
            // Reading navigatorLazy.value resolves the navigator on first use, and later clicks
            // reuse it.
            4 -> (target as FollowersFragment).navigatorLazy.value.navigateUp()
            5 -> {
                (target as SettingsFragment).navigator().navigateUp()
            }
            6 -> {
                (target as SettingsEditProfileFragment).navigator().navigateUp()
            }
            7 -> {
                // The callback is nullable, so the click does nothing when no callback is set.
                val v = (target as SurveyActionView).v
                v?.invoke()
            }
            8 -> (target as ImageOverlayFragment).navigatorLazy.value.navigateUp()
            9 -> {
                // The retry button is hidden on every click, even when the code turns out to be
                // incomplete and is not submitted.
                val binding = (target as VerificationCodeView).d
                val s = (binding.firstHalfInput as PasteActionEditText).text.toString()
                val s1 = (binding.secondHalfInput as PasteActionEditText).text.toString()
                (target as VerificationCodeView).setRetryButtonVisible(false)
                // Both halves of the code must be complete before it is submitted
                if (s1.length == 3 && s.length == 3) {
                    (target as VerificationCodeView).setError(null)
                    (target as VerificationCodeView).a?.invoke(s + s1)
                }
            }
            10 -> {
                // The pending re-enable runnable is removed first, so repeated clicks restart the
                // 500 ms window instead of stacking re-enables.
                val resetAction = (target as LoadingButton).enableRunnable
                (target as LoadingButton).removeCallbacks(resetAction)
                // The inner button is disabled and its re-enable is posted before the click is
                // forwarded, so a second tap within 500 ms reaches a disabled button.
                val binding = (target as LoadingButton).binding
                (binding.button as MaterialButton).isEnabled = false
                (target as LoadingButton).postDelayed(resetAction, 500)
                (binding.button as MaterialButton).performClick()
            }
            11 -> {
                (target as NotificationsFragment).navigator().navigateUp()
            }
            12 -> (((target as CallbackHolder).callback)).invoke()
            13 -> {
                // The coroutine runs in the view model's scope, so it outlives this click and ends
                // only with the view model. The callback passed to it is built with kind 9 and
                // this fragment.
                val fragment = target as OnboardingCreateProfileFragment
                val value = fragment.viewModelLazy.value as CreateProfileViewModel
                val callback = FragmentCallback(9, fragment)
                value.viewModelScope.launch(block = CreateProfileBlock(value, callback, null))
            }
            14 -> (target as SettingsFeaturesFragment).navigatorLazy.value.navigateUp()
            15 -> (target as SettingsUnitsFragment).navigatorLazy.value.navigateUp()
            16 -> (target as CancelableDialog).cancel()
            17 -> {
                (target as ShortcutListFragment).navigatorLazy.value.navigateUp()
            }
            18 -> {
                (target as SuccessModalActivity).finish()
            }
            19 -> {
                // Scroll the timeline back to the top and expand the header
                val fragment = target as TimelineFragment
                // requireContext throws if the fragment is no longer attached when the click
                // arrives.
                val context = fragment.requireContext()
                val scroller = ListSmoothScroller(context, 1)
                // Position 0 is the first list item, so the smooth scroll goes to the top at the
                // speed set by the scroller's second argument.
                scroller.targetPosition = 0
                val layoutManager = fragment.binding.recyclerView.layoutManager
                // When the list has no layout manager, the scroll is skipped, but the header below
                // is still expanded.
                if (layoutManager != null) {
                    layoutManager.startSmoothScroll(scroller)
                }
                fragment.binding.appBarLayout.setExpanded(true, true)
            }
            20 -> {
                val fragment: Fragment = target as ScreenFragment
                // activity is null once the fragment is detached, and in that case the click is a
                // no-op.
                val activity = fragment.activity
                activity?.onBackPressed()
            }
            21 -> (((target as CallbackHolder).callback)).invoke()
            22 -> (target as ActionHolder).callback.invoke()
            23 -> (((target as CallbackHolder).callback)).invoke()
            24 -> {
                val picker = target as MaterialDatePicker<*>
                // This clicks the date picker's own header toggle. requireView throws if the
                // picker's view has not been created yet.
                picker.requireView().findViewById<android.view.View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
            }
            25 -> {
                val dialog = target as DeviceAuthDialog
                dialog.s()
            }
            // The circuit-breaker view model's closeTrigger is passed to c.U.
            26 -> androidx.camera.core.c.U(((target as CircuitBreakerDialogFragment).viewModelLazy.value as CircuitBreakerViewModel).closeTrigger)
            27 -> {
                val fragment = target as ProfileSetupGpsFragment
                (fragment.viewModelLazy.value as ProfileSetupViewModel).continueSetup(fragment.argumentLazy.value as Boolean?)
            }
            28 -> {
                val fragment = target as ProfileSetupLiveTrackingFragment
                (fragment.viewModelLazy.value as ProfileSetupViewModel).continueSetup(fragment.argumentLazy.value as Boolean?)
            }
            else -> {
                val fragment = target as ProfileSetupNotificationsFragment
                val value = fragment.viewModelLazy.value as ProfileSetupViewModel
                // Both toggle states are read at the moment of the click and passed into the
                // coroutine by value, so later toggling does not change what it saves.
                val checked = (fragment.binding.generalRow.notificationToggle as SwitchMaterial).isChecked()
                val checked1 = (fragment.binding.liveTrackingRow.notificationToggle as SwitchMaterial).isChecked()
                // The step callback is built with this fragment and the fixed value 1.
                val callback = SetupStepCallback(fragment, 1)
                value.viewModelScope.launch(block = NotificationSettingsBlock(value, checked, checked1, callback, null))
            }
        }
    }
}
