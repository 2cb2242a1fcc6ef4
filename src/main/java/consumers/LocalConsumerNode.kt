package consumers

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

/** A scrolling node whose default fling decay ([holder]) is made for the current density. */
class LocalConsumerNode : Modifier.Node(), CompositionLocalConsumerModifierNode {
    @JvmField val holder = mutableStateOf<DecayAnimationSpec<Float>?>(null)
}
