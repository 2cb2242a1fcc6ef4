package nu.veldezo.event_core.feature.article

import base.BaseBottomSheetFragment
import nu.veldezo.event_core.R

/** Base of [ArticleBottomSheetFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_ArticleBottomSheetFragment : BaseBottomSheetFragment(R.layout.fragment_article_bottom_sheet)
