// Stand-in for Bugsnag's Session (R8 name t0): g = app, h = device, stamped on before delivery when b() says so.
package com.bugsnag.android

import java.util.Date
import java.util.UUID

class t0_2(
    @JvmField val id: String,
    @JvmField val startedAt: Date,
    @JvmField val user: User?,
    @JvmField val notifier: Notifier,
    @JvmField val logger: h0_2,
    @JvmField val apiKey: String,
) : b0_2 {
    @JvmField
    var g: f? = null
    @JvmField
    var h: Map<String, Any?>? = null

    constructor(user: User?, notifier: Notifier, logger: h0_2, apiKey: String) :
        this(UUID.randomUUID().toString(), Date(), user, notifier, logger, apiKey)

    /** A copy of a stored [session] for delivery. */
    constructor(session: t0_2, notifier: Notifier, logger: h0_2, apiKey: String) :
        this(session.id, session.startedAt, session.user, notifier, logger, apiKey) {
        g = session.g
        h = session.h
    }

    /** Whether the app and device data still have to be added. */
    fun b(): Boolean = g == null || h == null

    override fun toStream(writer: c0_2) {
        writer.g()
        writer.t("notifier"); writer.g(); writer.t("name"); writer.L(notifier.name); writer.t("version"); writer.L(notifier.version); writer.q()
        writer.t("app"); g?.toStream(writer) ?: writer.u()
        writer.t("device"); writer.g(); h?.forEach { (k, v) -> writer.t(k); if (v is Number) writer.F(v) else writer.L(v?.toString()) }; writer.q()
        writer.t("sessions"); writer.f(); writer.g()
        writer.t("id"); writer.L(id)
        writer.t("startedAt"); writer.F(startedAt.time)
        writer.t("user"); writer.g(); writer.t("id"); writer.L(user?.id); writer.t("email"); writer.L(user?.email); writer.t("name"); writer.L(user?.name); writer.q()
        writer.q(); writer.k()
        writer.q()
    }
}
