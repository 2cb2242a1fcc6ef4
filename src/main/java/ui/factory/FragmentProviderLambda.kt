package ui.factory

import app.registration.RegistrationViewModel
import activityvm.ActivityViewModels
import android.content.Context
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import authparams.LoginParams
import authparams.SportunityAuthParams
import com.bugsnag.android.r_2
import config.ConfigHolder
import factories.ViewModelFactories
import focus.FocusNode
import focus.SavedStateValue
import forgotparams.ForgotPasswordParams
import fragmentvm.FragmentViewModels
import image.ImageViewModel
import kotlin.jvm.internal.Ref
import nav.NavEntry
import nu.veldezo.event_core.feature.onboarding.create_profile.OnboardingCreateProfileFragment
import nu.veldezo.event_core.feature.onboarding.name.OnboardingAnonymousNameFragment
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleFragment
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.participant_detail.before.ParticipantDetailBeforeFragment
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment
import nu.veldezo.event_core.feature.sponsor.SponsorListBottomSheetFragment
import nu.veldezo.sportid.image.ImageActivity
import nu.veldezo.sportid.image.MaterialImageFragment
import nu.veldezo.sportid.image.VeldezoImageFragment
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.login.MaterialLoginFragment
import nu.veldezo.sportid.login.VeldezoLoginFragment
import nu.veldezo.sportid.password.change.ChangePasswordActivity
import nu.veldezo.sportid.password.change.MaterialChangePasswordFragment
import nu.veldezo.sportid.password.change.VeldezoChangePasswordFragment
import nu.veldezo.sportid.password.forgot.ForgotPasswordActivity
import nu.veldezo.sportid.password.forgot.MaterialForgotPasswordFragment
import nu.veldezo.sportid.password.forgot.VeldezoForgotPasswordFragment
import parameters.ViewModelParams
import screen.ScreenEvent
import screen.ScreenState

/**
 * The index picks one branch. owner and source must be the types that branch casts to, or invoke
 * throws ClassCastException. Each index is tied to one screen, so renumbering breaks the callers.
 */
internal class FragmentProviderLambda(
    private val owner: Any,
    private val index: Int,
    private val source: Any,
) : () -> Any? {
    override fun invoke(): Any? {
        // Any index outside 0..28, including negatives, goes to the else branch for
        // SponsorListBottomSheetFragment.
        return when (index) {
            // Reading the lazy's value resolves the navigation entry now. The factory is built
            // against the activity, not the fragment.
            0 -> {
                // Build the view model factory for the activity from the navigation entry.
                ViewModelFactories.create(
                    (owner as SettingsEditProfileRoleFragment).requireActivity(),
                    ((source as Lazy<*>).value as NavEntry).defaultViewModelProviderFactory,
                )
            }
            // The lazy is read first. The fragment's own factory is used when its value is null or
            // has no default factory. The owner cast runs only in that case, so a wrong owner type
            // goes unnoticed while the lazy supplies a factory.
            1 -> {
                // Return the default view model provider factory or the fragment's own factory.
                (((source as Lazy<*>).value as ViewModelStoreOwner?) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as OnboardingCreateProfileFragment).defaultViewModelProviderFactory
            }
            // Same fallback as index 1, with a different fragment type as owner.
            2 -> {
                // Return the default view model provider factory or the fragment's own factory.
                (((source as Lazy<*>).value as ViewModelStoreOwner?) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as SettingsEditProfileStartNumberFragment).defaultViewModelProviderFactory
            }
            3 -> {
                // Return the default view model provider factory or the fragment's own factory.
                (((source as Lazy<*>).value as ViewModelStoreOwner?) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as OnboardingAnonymousNameFragment).defaultViewModelProviderFactory
            }
            4 -> {
                // Return the default view model provider factory or the fragment's own factory.
                (((source as Lazy<*>).value as ViewModelStoreOwner?) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as SettingsFeaturesFragment).defaultViewModelProviderFactory
            }
            5 -> {
                // Return the default view model provider factory or the fragment's own factory.
                (((source as Lazy<*>).value as ViewModelStoreOwner?) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as OnboardingRoleFragment).defaultViewModelProviderFactory
            }
            6 -> {
                // Return the default view model provider factory or the fragment's own factory.
                (((source as Lazy<*>).value as ViewModelStoreOwner?) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as SettingsPinCodeFragment).defaultViewModelProviderFactory
            }
            7 -> {
                // Call the view event handler.
                (owner as ScreenState).onEvent.invoke(source as ScreenEvent)
                // The handler's result is dropped, and Unit is returned.
                Unit
            }
            8 -> {
                // Return the cache directory from the context.
                (owner as ConfigHolder).config as r_2
                (source as Context).cacheDir
            }
            9 -> {
                // Return the default view model provider factory or the fragment's own factory.
                (((source as Lazy<*>).value as ViewModelStoreOwner?) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as ParticipantDetailBottomSheetFragment).defaultViewModelProviderFactory
            }
            10 -> {
                // Return the default view model provider factory or the fragment's own factory.
                (((source as Lazy<*>).value as ViewModelStoreOwner?) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as SettingsUnitsFragment).defaultViewModelProviderFactory
            }
            // The activity lookups take three arguments. The fragment lookups below pass null as
            // the second and fifth arguments.
            11 -> {
                // Return the ViewModel for the image activity.
                ActivityViewModels.resolve(
                    (owner as ImageActivity),
                    ImageViewModel::class,
                    (source as ViewModelParams),
                )
            }
            12 -> {
                // Return the ViewModel for the material image fragment.
                FragmentViewModels.resolve(
                    (owner as MaterialImageFragment),
                    null,
                    ImageViewModel::class,
                    (source as ViewModelParams),
                    null,
                )
            }
            13 -> {
                // Return the ViewModel for the veldezo image fragment.
                FragmentViewModels.resolve(
                    (owner as VeldezoImageFragment),
                    null,
                    ImageViewModel::class,
                    (source as ViewModelParams),
                    null,
                )
            }
            // owner must be a Ref.ObjectRef. The fetched value is written into that ref, so the
            // caller reads it after this call.
            14 -> {
                // Store the saved state value in the owner.
                (owner as Ref.ObjectRef<SavedStateValue?>).element = (source as FocusNode).fetchValue()
                Unit
            }
            15 -> {
                // Return the default view model provider factory or the fragment's own factory.
                (((source as Lazy<*>).value as ViewModelStoreOwner?) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as ParticipantDetailAfterFragment).defaultViewModelProviderFactory
            }
            // The login branches expect different source types: LoginParams here, ViewModelParams
            // at 17 and SportunityAuthParams at 18. Passing a different one throws.
            16 -> {
                // Return the ViewModel for the login activity.
                ActivityViewModels.resolve(
                    (owner as LoginActivity),
                    RegistrationViewModel::class,
                    (source as LoginParams),
                )
            }
            17 -> {
                // Return the ViewModel for the material login fragment.
                FragmentViewModels.resolve(
                    (owner as MaterialLoginFragment),
                    null,
                    RegistrationViewModel::class,
                    (source as ViewModelParams),
                    null,
                )
            }
            18 -> {
                // Return the ViewModel for the veldezo login fragment.
                FragmentViewModels.resolve(
                    (owner as VeldezoLoginFragment),
                    null,
                    RegistrationViewModel::class,
                    (source as SportunityAuthParams),
                    null,
                )
            }
            19 -> {
                // Return the default view model provider factory or the fragment's own factory.
                (((source as Lazy<*>).value as ViewModelStoreOwner?) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as ParticipantDetailBeforeFragment).defaultViewModelProviderFactory
            }
            // The change and forgot password screens share RegistrationViewModel with login. Only
            // the owner and params type differ per branch.
            20 -> {
                // Return the ViewModel for the change password activity.
                ActivityViewModels.resolve(
                    (owner as ChangePasswordActivity),
                    RegistrationViewModel::class,
                    (source as SportunityAuthParams),
                )
            }
            21 -> {
                // Return the ViewModel for the material change password fragment.
                FragmentViewModels.resolve(
                    (owner as MaterialChangePasswordFragment),
                    null,
                    RegistrationViewModel::class,
                    (source as SportunityAuthParams),
                    null,
                )
            }
            22 -> {
                // Return the ViewModel for the veldezo change password fragment.
                FragmentViewModels.resolve(
                    (owner as VeldezoChangePasswordFragment),
                    null,
                    RegistrationViewModel::class,
                    (source as SportunityAuthParams),
                    null,
                )
            }
            23 -> {
                // Return the default view model provider factory or the fragment's own factory.
                (((source as Lazy<*>).value as ViewModelStoreOwner?) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as ParticipantDetailDuringFragment).defaultViewModelProviderFactory
            }
            24 -> {
                // Return the default view model provider factory or the fragment's own factory.
                (((source as Lazy<*>).value as ViewModelStoreOwner?) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as ShortcutDetailBottomSheetFragment).defaultViewModelProviderFactory
            }
            25 -> {
                // Return the default view model provider factory or the fragment's own factory.
                (((source as Lazy<*>).value as ViewModelStoreOwner?) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as ShortcutListFragment).defaultViewModelProviderFactory
            }
            // This branch is the only one that takes ForgotPasswordParams. The two forgot-password
            // fragment branches take SportunityAuthParams.
            26 -> {
                // Return the ViewModel for the forgot password activity.
                ActivityViewModels.resolve(
                    (owner as ForgotPasswordActivity),
                    RegistrationViewModel::class,
                    (source as ForgotPasswordParams),
                )
            }
            27 -> {
                // Return the ViewModel for the material forgot password fragment.
                FragmentViewModels.resolve(
                    (owner as MaterialForgotPasswordFragment),
                    null,
                    RegistrationViewModel::class,
                    (source as SportunityAuthParams),
                    null,
                )
            }
            28 -> {
                // Return the ViewModel for the veldezo forgot password fragment.
                FragmentViewModels.resolve(
                    (owner as VeldezoForgotPasswordFragment),
                    null,
                    RegistrationViewModel::class,
                    (source as SportunityAuthParams),
                    null,
                )
            }
            else -> {
                // Return the default view model provider factory or the fragment's own factory.
                (((source as Lazy<*>).value as ViewModelStoreOwner?) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as SponsorListBottomSheetFragment).defaultViewModelProviderFactory
            }
        }
    }
}
