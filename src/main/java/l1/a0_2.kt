package l1

/** The platform composition locals under their R8 names: [b] LocalContext, [e] LocalGraphicsContext. */
object a0_2 {
    @JvmField val b = androidx.compose.ui.platform.LocalContext
    @JvmField val e = androidx.compose.ui.platform.LocalGraphicsContext
}
