package notifications

import locating.LocationListener

/** Hands a held value on to the given listener. */
fun interface ListenerNotifier {
    fun onLocationResult(callback: LocationListener)
}
