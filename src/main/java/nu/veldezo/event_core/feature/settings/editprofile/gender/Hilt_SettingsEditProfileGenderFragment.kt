package nu.veldezo.event_core.feature.settings.editprofile.gender

import base.BaseFragment

/** Base of [SettingsEditProfileGenderFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_SettingsEditProfileGenderFragment : BaseFragment(nu.veldezo.event_core.R.layout.settings_edit_profile_gender)
