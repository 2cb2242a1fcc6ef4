package v1

/** FontStyle under its R8 name: u_2(0) is Normal, u_2(1) Italic. */
typealias u_2 = androidx.compose.ui.text.font.FontStyle
