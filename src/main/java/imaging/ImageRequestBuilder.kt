/*
 * Makes imagerequests.ImageRequestBuilder reachable under the imaging package as well.
 */
package imaging

typealias ImageRequestBuilder = imagerequests.ImageRequestBuilder
