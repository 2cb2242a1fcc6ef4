package nu.veldezo.event_core.feature.settings.pincode

import base.BaseFragment

/** Base of [SettingsPinCodeFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_SettingsPinCodeFragment : BaseFragment(nu.veldezo.event_core.R.layout.fragment_settings_pin_code)
