package mapcamera

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

object CameraUpdates {
    fun centerOn(position: LatLng): CameraUpdate = CameraUpdateFactory.newLatLng(position)
}
