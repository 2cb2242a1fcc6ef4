/*
 * Gives Coil's resource metadata type a name inside this package.
 */
package bitmap

typealias ResourceMetadata = coil.decode.ResourceMetadata
