/*
 * Names Google Maps' snapshot-ready callback, which receives the rendered map bitmap.
 */
package callbacks

typealias TaskCallback = com.google.android.gms.maps.GoogleMap.SnapshotReadyCallback
