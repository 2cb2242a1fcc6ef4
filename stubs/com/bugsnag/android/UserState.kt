// Stand-in for Bugsnag's UserState: a = the current user, a() announces a change of it.
package com.bugsnag.android

class UserState(private val logger: h0_2) {
    @JvmField
    var a: User? = null

    fun a() {
        logger.c("User set: $a")
    }
}
