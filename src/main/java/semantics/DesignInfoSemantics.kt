@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.designInfoProvider

/** Semantics blocks under their case number. */
class DesignInfoSemantics(val kind: Int, val target: Any?) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            // A ConstraintLayout tells design tools about its layout through its measurer.
            29 -> receiver.designInfoProvider = (target as G1.x_2).measurer
        }
    }
}
