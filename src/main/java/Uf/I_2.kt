package Uf

import C0.call
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Card content showing [text] (R8-merged lambda; [kind] 1 is the forecast's location card). */
class I_2(private val text: String, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.call { Text(text, Modifier.padding(16.dp)) }
}
