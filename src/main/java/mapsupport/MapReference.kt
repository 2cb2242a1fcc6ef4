package mapsupport

/** The map fragment a screen holds on to. */
typealias MapReference = com.google.android.gms.maps.SupportMapFragment
