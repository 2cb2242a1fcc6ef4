/*
 * Names the Facebook SDK's Graph API request type for use inside this package.
 */
package facebook

typealias SdkRequest = com.facebook.GraphRequest
