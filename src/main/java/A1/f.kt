@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package A1

import androidx.compose.ui.text.style.TextAlign

/** TextAlign's constructor under its R8 name: 1 left, 2 right, 3 center, 4 justify, 5 start, 6 end. */
fun f(value: Int): TextAlign = TextAlign(value)
