/*
 * Returns the raw permission check result for a context, as an Int rather than a Boolean.
 */
package permissions

import android.content.Context
import androidx.core.content.ContextCompat

object PermissionChecker {
    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED. */
    @JvmStatic
    fun check(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
