// Stand-in for Bugsnag's SessionStore (R8 name u0): keeps sessions until they are delivered or dropped (in memory).
package com.bugsnag.android

class u0_2(@JvmField val config: Any?, @JvmField val logger: h0_2) {
    private val stored = LinkedHashSet<t0_2>()

    fun write(session: t0_2) = synchronized(stored) { stored += session }

    /** The stored sessions. */
    fun d(): List<t0_2> = synchronized(stored) { stored.toList() }

    /** Deletes [sessions]. */
    fun b(sessions: Collection<t0_2>) = synchronized(stored) { stored.removeAll(sessions.toSet()) }

    /** Leaves [sessions] stored for a later attempt. */
    fun a(sessions: Collection<t0_2>) {
        logger.c("Keeping ${sessions.size} session(s) for later delivery")
    }
}
