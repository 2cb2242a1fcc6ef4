package nu.veldezo.event_core.feature.article.faq

import base.BaseBottomSheetFragment
import nu.veldezo.event_core.R

/** Base of [FaqArticleBottomSheetFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_FaqArticleBottomSheetFragment : BaseBottomSheetFragment(R.layout.fragment_faq_article_bottom_sheet)
