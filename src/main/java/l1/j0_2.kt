package l1

import androidx.compose.ui.platform.LocalInspectionMode

/** InspectionModeKt under its R8 name: [a] is true while a composable is shown in a preview. */
object j0_2 {
    @JvmField val a = LocalInspectionMode
}
