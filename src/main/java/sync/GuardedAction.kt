/*
 * Names the datatransport SynchronizationGuard critical section, which returns Any?,
 * GuardedAction.
 */
package sync

typealias GuardedAction = com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection<Any?>
