package C0

import androidx.compose.runtime.Composer

/** Composer.Companion: [a] is the empty slot marker. */
object l_2 {
    @JvmField val a: Any = Composer.Empty
}
