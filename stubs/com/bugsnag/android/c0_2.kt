// Stand-in for Bugsnag's JsonStream (R8 name c0): a JSON writer over a java.io.Writer.
package com.bugsnag.android

import android.util.JsonWriter
import java.io.Writer

class c0_2(out: Writer) {
    private val json = JsonWriter(out)

    fun g() { json.beginObject() }
    fun q() { json.endObject() }
    fun f() { json.beginArray() }
    fun k() { json.endArray() }
    fun t(name: String) { json.name(name) }
    fun u() { json.nullValue() }
    fun L(value: String?) { json.value(value) }
    fun F(value: Number?) { json.value(value) }
    fun W(value: Boolean) { json.value(value) }
    fun flush() { json.flush() }
}
