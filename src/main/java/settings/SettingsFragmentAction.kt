/*
 * Dispatches settings-screen callbacks by the id fixed at construction: ids 0 to 3 update the
 * loading overlay, submit the list, pass the onboarding part on or tear down the adapter, and
 * every other id takes the argument as a SettingsButtonAction and opens the matching screen,
 * destination, URL or dialog. Every call returns Unit, and the argument is cast to the type its id
 * expects, so a mismatched argument throws ClassCastException.
 */
package settings

import analytics.AnalyticsSpeedParams
import android.content.Intent
import androidx.core.view.isVisible
import nu.veldezo.event_core.util.AppColors
import dialogs.DialogBuilder
import feedback.FeedbackClickListener
import app.chat.binder.DialogClickListener
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.OnboardingPart
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsItem
import nu.veldezo.event_core.databinding.FragmentSettingsBinding
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.register.RegisterActivity
import registration.Customization
import registration.UrlOverrides
import app.main.StartupViewModel
import support.EmailHelperClickListener
import analytics.AnalyticsEvent
import app.ui3.ViewUtils
import util.AppUtils

class SettingsFragmentAction(
    @JvmField val fragment: SettingsFragment,
    @JvmField val id: Int
) : Function1<Any, Any> {
    override operator fun invoke(p0: Any): Any {
        when (id) {
        0 -> {
            // True shows the overlay; false hides it, which isVisible does by setting the view to
            // GONE.
            fragment.binding.loadingOverlay.isVisible = p0 as Boolean
            return Unit
        }
        1 -> {
            // Does nothing while the adapter is null, for example after id 3 has cleared it.
            fragment.adapter?.submitList(p0 as List<SettingsItem>)
            return Unit
        }
        2 -> {
            fragment.startupViewModel.selectedOnboardingPart.l(p0 as OnboardingPart)
            return Unit
        }
        3 -> {
            val it: FragmentSettingsBinding = p0 as FragmentSettingsBinding
            // Detaching the list's adapter and dropping the fragment's reference together means
            // later id 1 calls are no-ops until an adapter is set again.
            it.list.adapter = null
            fragment.adapter = null
            return Unit
        }
        else -> {
            // Every id other than 0 to 3 lands here; an action without a branch below, such as
            // IMAGE, returns Unit and does nothing.
            val action: SettingsButtonAction = p0 as SettingsButtonAction
            when (action) {
                SettingsButtonAction.REGISTER -> {
                    val activity = fragment.requireActivity()
                    // Falls back to false when no event is selected or the selected event yields
                    // null.
                    val hideNationality = (AppColors.selectedEvent.value as Event?)?.hideNationality ?: false
                    // Theme colour plus the fade-in and fade-out animation pair for the opened
                    // screen; LOG_IN builds the same object but sends no other extras.
                    val customization = Customization(AppColors.themeColor(), intArrayOf(nu.veldezo.event_core.R.anim.fade_in, nu.veldezo.event_core.R.anim.fade_out))
                    val urlOverrides = UrlOverrides(AppColors.termsOfUseUrl(), AppColors.privacyPolicyUrl())
                    val intent: Intent = Intent(activity, RegisterActivity::class.java)
                    intent.putExtra("extra_uses_poe_editor", true)
                    intent.putExtra("extra_hide_nationality", hideNationality)
                    intent.putExtra("extra_customization", customization)
                    intent.putExtra("extra_url_overrides", urlOverrides)
                    // Started through permissionLauncher, so the result goes to whichever callback
                    // that launcher was registered with; LOG_IN uses pickerLauncher instead.
                    fragment.permissionLauncher.launch(intent)
                    return Unit
                }
                SettingsButtonAction.LOG_IN -> {
                    val activity = fragment.requireActivity()
                    val customization = Customization(AppColors.themeColor(), intArrayOf(nu.veldezo.event_core.R.anim.fade_in, nu.veldezo.event_core.R.anim.fade_out))
                    val intent: Intent = Intent(activity, LoginActivity::class.java)
                    intent.putExtra("extra_customization", customization)
                    fragment.pickerLauncher.launch(intent)
                    return Unit
                }
                SettingsButtonAction.UNITS -> {
                    // Navigates with a fixed destination id and the fragment's preferences; UNITS,
                    // FEATURES, APPEARANCE, ABOUT and EDIT_PROFILE differ only in that id.
                    AppUtils.navigate(2131361982, fragment.preferences)
                    return Unit
                }
                SettingsButtonAction.FEATURES -> {
                    AppUtils.navigate(2131361980, fragment.preferences)
                    return Unit
                }
                SettingsButtonAction.APPEARANCE -> {
                    AppUtils.navigate(2131361978, fragment.preferences)
                    return Unit
                }
                SettingsButtonAction.PRIVACY_POLICY -> {
                    // The analytics event is sent before the URL is opened; TERMS_OF_USE follows
                    // the same order with its own event name and URL.
                    fragment.analytics.sender.send(AnalyticsEvent("settings_click_privacy_policy", AnalyticsSpeedParams()))
                    ViewUtils.openUrlFromFragment(fragment, AppColors.privacyPolicyUrl())
                    return Unit
                }
                SettingsButtonAction.FEEDBACK -> {
                    val emailHelper = fragment.emailHelper
                    val context = fragment.requireContext()
                    // May be null when no profile has loaded yet; it is handed to the feedback
                    // listener unchanged.
                    val profile = fragment.startupViewModel.profileLiveData.value as Profile?
                    val dialog = DialogBuilder(context)
                    dialog.setNeutralButton(2132017523, FeedbackClickListener(emailHelper, context, profile))
                    dialog.setNegativeButton(2132017528, EmailHelperClickListener(emailHelper, 3, context))
                    dialog.setCancelButton(2132017547)
                    dialog.show()
                    return Unit
                }
                SettingsButtonAction.TERMS_OF_USE -> {
                    fragment.analytics.sender.send(AnalyticsEvent("settings_click_terms_of_use", AnalyticsSpeedParams()))
                    ViewUtils.openUrlFromFragment(fragment, AppColors.termsOfUseUrl())
                    return Unit
                }
                SettingsButtonAction.ABOUT -> {
                    AppUtils.navigate(2131361977, fragment.preferences)
                    return Unit
                }
                SettingsButtonAction.EDIT_PROFILE -> {
                    AppUtils.navigate(2131361979, fragment.preferences)
                    return Unit
                }
                SettingsButtonAction.LOG_OUT -> {
                    val context = fragment.requireContext()
                    val dialog = DialogBuilder(context)
                    dialog.setTitle(2132018093)
                    dialog.setMessage(2132018092)
                    // Confirming hands off to DialogClickListener with id 2 and this fragment;
                    // nothing else here reacts to the dialog.
                    dialog.setPositiveButton(2132017608, DialogClickListener(2, fragment))
                    dialog.setCancelButton(2132017562)
                    dialog.show()
                    return Unit
                }
                else -> return Unit
            }
        }
        }
    }
}
