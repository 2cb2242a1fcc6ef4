package ui

import androidx.compose.ui.Modifier

/** The empty Modifier (Modifier's companion) as a type of its own; modifier chains start from [INSTANCE]. */
object ModifierRoot : Modifier by Modifier {
    val INSTANCE: ModifierRoot get() = this
}
