package c5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.ui.graphics.vector.ImageVector

/** Static holder: [o] the drop-down arrow icon. */
object b_2 {
    @JvmStatic
    fun o(): ImageVector = Icons.Filled.ArrowDropDown
}
