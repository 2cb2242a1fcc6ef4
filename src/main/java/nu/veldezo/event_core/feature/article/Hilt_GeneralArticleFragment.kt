package nu.veldezo.event_core.feature.article

import base.BaseFragment
import nu.veldezo.event_core.R

/** Base of [GeneralArticleFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_GeneralArticleFragment : BaseFragment(R.layout.article_general)
