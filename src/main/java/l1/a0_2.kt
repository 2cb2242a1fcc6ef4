package l1

/** The platform composition locals under their R8 names: [e] LocalGraphicsContext. */
object a0_2 {
    @JvmField val e = androidx.compose.ui.platform.LocalGraphicsContext
}
