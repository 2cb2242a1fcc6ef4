// Stand-in for Bugsnag's entry point: one Client (o_2) that keeps and logs what it is given.
package com.bugsnag.android

import android.content.Context

object Bugsnag {
    @Volatile
    private var client: o_2? = null

    @JvmStatic
    fun start(context: Context, config: r_2): o_2 = synchronized(this) {
        client ?: o_2(context, config).also { client = it }
    }

    /** The started client; one without a context when [start] has not run. */
    @JvmStatic
    fun getClient(): o_2 = client ?: synchronized(this) { client ?: o_2(null, r_2("")).also { client = it } }

    @JvmStatic
    fun f(): o_2 = getClient()
}
