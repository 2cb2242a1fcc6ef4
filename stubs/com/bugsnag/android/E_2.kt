// Stand-in for Bugsnag's persisted device id (R8 name E), read back from its JSON form {"id": ...}.
package com.bugsnag.android

data class E_2(@JvmField val id: String?)
