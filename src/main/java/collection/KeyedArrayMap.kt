/*
 * An ArrayMap from string keys to pending Play Services string tasks.
 */
package collection

typealias KeyedArrayMap = androidx.collection.ArrayMap<String, com.google.android.gms.tasks.Task<String>>
