/*
 * Callback for location results; as a fun interface, lambdas implement it.
 */
package locating

import com.google.android.gms.location.LocationResult

fun interface LocationListener {
    fun onLocationResult(result: LocationResult)
}
