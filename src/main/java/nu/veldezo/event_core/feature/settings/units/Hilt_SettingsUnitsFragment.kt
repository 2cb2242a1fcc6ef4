package nu.veldezo.event_core.feature.settings.units

import base.BaseFragment

/** Base of [SettingsUnitsFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_SettingsUnitsFragment : BaseFragment(nu.veldezo.event_core.R.layout.fragment_settings_units)
