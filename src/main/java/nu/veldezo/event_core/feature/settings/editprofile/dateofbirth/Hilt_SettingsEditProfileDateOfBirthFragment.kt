package nu.veldezo.event_core.feature.settings.editprofile.dateofbirth

import base.BaseFragment

/** Base of [SettingsEditProfileDateOfBirthFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_SettingsEditProfileDateOfBirthFragment : BaseFragment(nu.veldezo.event_core.R.layout.fragment_settings_edit_profile_date_of_birth)
