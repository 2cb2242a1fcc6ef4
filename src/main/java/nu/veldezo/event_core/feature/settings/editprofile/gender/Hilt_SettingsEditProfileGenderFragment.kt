package nu.veldezo.event_core.feature.settings.editprofile.gender

import base.BaseFragment

/** Base of [SettingsEditProfileGenderFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_SettingsEditProfileGenderFragment : BaseFragment()
