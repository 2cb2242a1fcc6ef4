package nu.veldezo.event_core.feature.settings.editprofile.name

import base.BaseFragment

/** Base of [SettingsEditProfileNameFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_SettingsEditProfileNameFragment : BaseFragment(nu.veldezo.event_core.R.layout.fragment_settings_edit_profile_name)
