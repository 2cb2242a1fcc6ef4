/*
 * A Firebase component whose provided type is fixed to Any?.
 */
package components

typealias Component = com.google.firebase.components.Component<Any?>
