package nu.veldezo.event_core.feature.plus.compare.category

import base.BaseFragment

/** Base of [CompareToCategoryFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_CompareToCategoryFragment : BaseFragment()
