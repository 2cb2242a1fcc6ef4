package nu.veldezo.event_core.feature.article.faq

import base.BaseBottomSheetFragment

/** Base of [FaqArticleBottomSheetFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_FaqArticleBottomSheetFragment : BaseBottomSheetFragment()
