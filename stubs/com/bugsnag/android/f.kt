// Stand-in for Bugsnag's App (R8 name f): the app data a session or report is stamped with.
package com.bugsnag.android

class f(
    @JvmField val binaryArch: String?,
    @JvmField val id: String?,
    @JvmField val releaseStage: String?,
    @JvmField val version: String?,
    @JvmField val codeBundleId: String?,
    @JvmField val buildUuid: String?,
    @JvmField val type: String?,
    @JvmField val versionCode: Number?,
) : b0_2 {
    override fun toStream(writer: c0_2) {
        writer.g()
        listOf("binaryArch" to binaryArch, "id" to id, "releaseStage" to releaseStage, "version" to version,
            "codeBundleId" to codeBundleId, "buildUUID" to buildUuid, "type" to type).forEach { (k, v) -> writer.t(k); writer.L(v) }
        writer.t("versionCode"); writer.F(versionCode)
        writer.q()
    }
}
