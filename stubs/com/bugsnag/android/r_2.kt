// Stand-in for Bugsnag's Configuration (R8 name r): what sessions and reports are stamped with.
package com.bugsnag.android

class r_2(@JvmField val apiKey: String) {
    @JvmField
    var buildUuid: String? = null
    @JvmField
    var appType: String? = "android"
    @JvmField
    var versionCode: Int? = null
}
