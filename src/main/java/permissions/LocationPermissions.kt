package permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object LocationPermissions {
    /** True when location is granted: precise location if [precise], else precise or approximate. */
    fun isGranted(context: Context, precise: Boolean): Boolean {
        fun granted(permission: String) =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        val fine = granted(Manifest.permission.ACCESS_FINE_LOCATION)
        return fine || (!precise && granted(Manifest.permission.ACCESS_COARSE_LOCATION))
    }
}
