package ac

/** kotlin.Unit under its R8 name: [a] is the instance. */
object p_2 {
    @JvmField val a: Unit = Unit
}
