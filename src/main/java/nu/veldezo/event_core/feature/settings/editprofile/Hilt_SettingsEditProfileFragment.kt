package nu.veldezo.event_core.feature.settings.editprofile

import base.BaseFragment

/** Base of [SettingsEditProfileFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_SettingsEditProfileFragment : BaseFragment(nu.veldezo.event_core.R.layout.fragment_settings_edit_profile)
