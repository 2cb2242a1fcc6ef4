package nu.veldezo.event_core.feature.profile

import base.BaseFragment

/** Base of [AnonymousProfileFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_AnonymousProfileFragment : BaseFragment(nu.veldezo.event_core.R.layout.fragment_profile_anonymous)
