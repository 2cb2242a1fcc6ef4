package nu.veldezo.event_core.feature.settings.feature

import base.BaseFragment

/** Base of [SettingsFeaturesFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_SettingsFeaturesFragment : BaseFragment(nu.veldezo.event_core.R.layout.fragment_settings_features)
