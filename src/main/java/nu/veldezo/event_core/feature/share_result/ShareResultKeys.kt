package nu.veldezo.event_core.feature.share_result

/** Fragment-result key under which a share page reports a click on its empty bar. */
const val BUNDLE_KEY_SLIDING_FRAGMENT = "slidingFragment"

/** Whether the share screen's overlay is shown over the pages (their empty bar takes clicks then). */
const val BUNDLE_SLIDING_FRAGMENT_OVERLAY = "slidingFragmentOverlay"

const val BUNDLE_SLIDING_FRAGMENT_CLICK = "slidingFragmentClick"

/** The OverlayColor picked for the share pages' overlay. */
const val ARG_OVERLAY_COLOR = "overlayColor"
