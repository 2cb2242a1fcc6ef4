// Stand-in for Bugsnag's JsonStream.Streamable (R8 name b0): an object that writes itself as JSON.
package com.bugsnag.android

fun interface b0_2 {
    fun toStream(writer: c0_2)
}
