/*
 * Draws one lazy-column row: the list passes the row's index, which picks the item from items and
 * its selection key from keys, so both lists must line up and cover every row.
 */
package listitems

import C0.call
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import model.ForecastListState

/** A row of a forecast column: the item's text, in the primary colour when [state] selects it; a tap reports the item. */
class ColumnItemContent(
    private val items: List<Any?>,
    private val onClick: (Any?) -> Unit,
    private val state: ForecastListState,
    private val keys: List<Any?>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val item = items[index]
        composer.call {
            // Selection compares state.selected to the key, not the item; the click lambda
            // captures the item read for this composition.
            Text(
                item.toString(),
                Modifier.fillMaxWidth().clickable { onClick(item) }.padding(16.dp),
                color = if (state.selected == keys[index]) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface,
            )
        }
    }
}
