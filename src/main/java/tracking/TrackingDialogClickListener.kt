package tracking

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/** The live map's dialog buttons: [kind] 0 opens the app's settings (permissions), 4 the device's location settings. */
class TrackingDialogClickListener(private val fragment: TrackingMapFragment, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val intent = if (kind == 0) {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", fragment.requireContext().packageName, null))
        } else {
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        }
        fragment.startActivity(intent)
    }
}
