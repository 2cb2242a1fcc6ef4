package nu.veldezo.event_core.feature.image_overlay

import base.BaseFragment
import navigation.lazyNavController

/** An image shown over the screen; its close button (ClickHandler kind 8) goes back. */
class ImageOverlayFragment : BaseFragment() {
    val navigatorLazy = lazyNavController()
}
