/*
 * Gives Coil's EXIF orientation policy type a name inside this package.
 */
package bitmap

typealias ExifPolicy = coil.decode.ExifOrientationPolicy
