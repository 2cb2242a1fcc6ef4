package jd

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer

/** A deserialized class: [l] the context its metadata is read in, [v_2] the class as a metadata container. */
class h_2(@JvmField val l: hd.j_2.Context, @JvmField val v_2: ProtoContainer)
