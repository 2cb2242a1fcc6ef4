package Zd

/** Holds the value a polymorphic JSON adapter returns for a skipped, unregistered subtype. */
object D_2 {
    @JvmField
    val a: Any? = null
}
