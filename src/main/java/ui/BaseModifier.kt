package ui

/** The empty Modifier that modifier chains start from. */
object BaseModifier {
    @JvmField val INSTANCE: Modifier = Modifier
}
