/*
 * Gives the Facebook SDK's entry class a shorter name here.
 */
package sdk

typealias SdkCore = com.facebook.FacebookSdk
