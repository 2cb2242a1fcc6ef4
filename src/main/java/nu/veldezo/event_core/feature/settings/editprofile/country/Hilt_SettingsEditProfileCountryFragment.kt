package nu.veldezo.event_core.feature.settings.editprofile.country

import base.BaseFragment

/** Base of [SettingsEditProfileCountryFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_SettingsEditProfileCountryFragment : BaseFragment(nu.veldezo.event_core.R.layout.fragment_settings_edit_profile_country)
