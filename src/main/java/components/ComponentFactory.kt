/*
 * A Firebase component factory whose produced type is fixed to Any?.
 */
package components

typealias ComponentFactory = com.google.firebase.components.ComponentFactory<Any?>
