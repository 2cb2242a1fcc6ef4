/*
 * Local name for Ktor's Parameters, a multimap of query or form values.
 */
package valueviews

typealias DecodedValues = io.ktor.http.Parameters
