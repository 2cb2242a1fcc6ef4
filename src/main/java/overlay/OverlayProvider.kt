package overlay

import nu.veldezo.event_core.data.model.DynamicOverlayData

/** The dynamic overlay chosen for the selfie being shared. */
object OverlayProvider {
    @Volatile
    @JvmStatic
    var data = DynamicOverlayData()

    @JvmStatic
    fun current(): DynamicOverlayData = data
}
