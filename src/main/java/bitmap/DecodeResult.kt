/*
 * Gives Coil's decode result type a name inside this package.
 */
package bitmap

typealias DecodeResult = coil.decode.DecodeResult
