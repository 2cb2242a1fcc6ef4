/*
 * Names the Facebook SDK's access token type for use inside this package.
 */
package facebook

typealias SdkAccessToken = com.facebook.AccessToken
