package nu.veldezo.event_core.feature.email_validation

import base.BaseFragment

/** Base of [EmailValidationFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_EmailValidationFragment : BaseFragment(nu.veldezo.event_core.R.layout.fragment_email_validation)
