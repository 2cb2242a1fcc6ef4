/*
 * Navigation directions that put the nullable start number into a fresh Bundle under the key
 * startNumber each time arguments is read. The action id is fixed.
 */
package app.ui.compose

import android.os.Bundle
import androidx.navigation.NavDirections

data class ProfileToStartNumberDirections(val startNumber: String?) : NavDirections {
        override val actionId: Int get() = 2131361955
        override val arguments: Bundle get() = Bundle().apply {
            putString("startNumber", startNumber)
        }

        override fun toString(): String =
            "ActionProfileToProfileStartNumberBottomSheetFragment(startNumber=$startNumber)"
    }
