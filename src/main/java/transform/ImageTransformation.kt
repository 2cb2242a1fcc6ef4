/*
 * Gives Coil's Transformation interface a local name for image transforms.
 */
package transform

typealias ImageTransformation = coil.transform.Transformation
