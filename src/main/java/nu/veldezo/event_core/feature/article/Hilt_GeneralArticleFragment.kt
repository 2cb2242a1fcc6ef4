package nu.veldezo.event_core.feature.article

import base.BaseFragment

/** Base of [GeneralArticleFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_GeneralArticleFragment : BaseFragment()
