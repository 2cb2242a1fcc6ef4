package app.mapping

/** A type deserializer: [a] the context it reads metadata in. */
class B_2(@JvmField val a: hd.j_2.Context)
