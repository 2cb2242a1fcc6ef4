package androidx.compose.ui.layout

/** ContentScale's companion under its R8 field names: [a] is Crop. */
object i_2 {
    @JvmField val a: ContentScale = ContentScale.Crop
}
