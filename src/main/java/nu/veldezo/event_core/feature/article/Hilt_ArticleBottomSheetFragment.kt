package nu.veldezo.event_core.feature.article

import base.BaseBottomSheetFragment

/** Base of [ArticleBottomSheetFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_ArticleBottomSheetFragment : BaseBottomSheetFragment()
