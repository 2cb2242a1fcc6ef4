package nu.veldezo.event_core.feature.settings.editprofile.email

import base.BaseFragment

/** Base of [SettingsEditProfileEmailFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_SettingsEditProfileEmailFragment : BaseFragment(nu.veldezo.event_core.R.layout.settings_edit_profile_email)
