/*
 * Firebase's ComponentContainer under a name local to this package.
 */
package componentruntime

typealias DependencyContainer = com.google.firebase.components.ComponentContainer
