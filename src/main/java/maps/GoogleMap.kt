package maps

typealias GoogleMap = com.google.android.gms.maps.GoogleMap
