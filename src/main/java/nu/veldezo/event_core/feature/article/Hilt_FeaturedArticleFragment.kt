package nu.veldezo.event_core.feature.article

import base.BaseFragment
import nu.veldezo.event_core.R

/** Base of [FeaturedArticleFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_FeaturedArticleFragment : BaseFragment(R.layout.article_featured)
