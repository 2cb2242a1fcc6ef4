package nu.veldezo.event_core.feature.settings.appearance

import base.BaseFragment

/** Base of [SettingsAppearanceFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_SettingsAppearanceFragment : BaseFragment(nu.veldezo.event_core.R.layout.fragment_settings_appearance)
