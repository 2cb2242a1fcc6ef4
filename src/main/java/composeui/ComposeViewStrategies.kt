package composeui

import androidx.compose.ui.platform.ViewCompositionStrategy

/** Composition strategies of the app's ComposeViews. */
object ComposeViewStrategies {
    /** A fragment's composition ends with its view, not with the fragment. */
    val fragmentStrategy: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
}
