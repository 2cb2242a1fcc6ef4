@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui3

import androidx.compose.foundation.layout.b_2
import androidx.compose.ui.Modifier

/** Modifier.then under its R8 name. */
internal fun Modifier.k(other: Modifier): Modifier = then(other)

/** BoxScope's matchParentSize(), on the empty modifier. */
internal fun b_2.Scope.b(): Modifier = Modifier.matchParentSize()
