package platform

object InspectionMode {
    /** True while a composable is shown in a preview. */
    @JvmField val LocalInspectionMode = androidx.compose.ui.platform.LocalInspectionMode
}
