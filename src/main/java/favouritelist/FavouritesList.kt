/*
 * Lays out chart entries as a full-width column with one row per entry, showing the label and then
 * the value. The show entry point takes the Composer and changed flags directly. It replaces a
 * null modifier with the empty Modifier before running the private Rows composable through call.
 */
package favouritelist

import C0.call
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import chartdata.ChartEntry

/** The favourites' results as rows of name and value. */
object FavouritesList {
    @JvmStatic
    fun show(modifier: Modifier?, entries: List<ChartEntry>, composer: Composer, changed: Int) =
        composer.call { Rows(modifier ?: Modifier, entries) }

    @Composable
    private fun Rows(modifier: Modifier, entries: List<ChartEntry>) {
        Column(modifier.fillMaxWidth()) {
            for (entry in entries) {
                Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    // A weight of 1 gives the label all the width the value leaves, which pushes
                    // the value to the row's end.
                    Text(entry.label, Modifier.weight(1f))
                    // Uses the float's default toString, so a value of 12 shows as "12.0".
                    Text(entry.value.toString())
                }
            }
        }
    }
}
