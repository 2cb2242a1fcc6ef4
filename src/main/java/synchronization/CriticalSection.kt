/*
 * The same datatransport critical-section type as sync.GuardedAction, named in the synchronization
 * package.
 */
package synchronization

typealias CriticalSection = com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection<Any?>
