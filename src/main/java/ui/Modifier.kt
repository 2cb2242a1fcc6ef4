package ui

/** Compose's Modifier under the name the decompiled code imports. */
typealias Modifier = androidx.compose.ui.Modifier
