/*
 * Names a Play services Task whose result is a String.
 */
package tasks

typealias PendingTask = com.google.android.gms.tasks.Task<String>
