/*
 * Names Play services' OnFailureListener, the callback that receives a failed Task's exception.
 */
package tasks

typealias FailureListener = com.google.android.gms.tasks.OnFailureListener
