package geo

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import model.RoutePosition

/**
 * The point [distance] metres further along [route] from the point at [startIndex]: the index of the
 * segment it lies on and the fraction of that segment; past the end, the last point.
 */
fun positionAlongRoute(distance: Double, startIndex: Int, route: List<LatLng>): RoutePosition {
    var left = distance
    var index = startIndex.coerceIn(0, maxOf(route.lastIndex, 0))
    while (index < route.lastIndex) {
        val length = SphericalUtil.computeDistanceBetween(route[index], route[index + 1])
        if (left < length) return RoutePosition((left / length).toFloat(), index)
        left -= length
        index++
    }
    return RoutePosition(0f, index)
}
