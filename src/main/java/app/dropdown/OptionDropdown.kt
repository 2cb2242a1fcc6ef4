/*
 * Renders an anchor that opens a dropdown of icon-and-label options; the open flag lives in
 * remembered composition state, a tap on the anchor opens the menu, and a choice or an outside
 * dismissal closes it.
 */
package app.dropdown

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.common.ItemList

/**
 * Shows [anchor]; a tap opens a menu of [options] and choosing a row reports its index to
 * [onSelect]. The row at [selectedIndex] is shown as the current one.
 */
@Composable
fun OptionDropdown(
    options: ItemList,
    onSelect: (Int) -> Unit,
    selectedIndex: Int,
    anchor: @Composable () -> Unit,
) {
    // remember keeps the flag across recompositions; it starts closed again if the composable
    // leaves the composition.
    var expanded by remember { mutableStateOf(false) }
    Box {
        Row(Modifier.clickable { expanded = true }, verticalAlignment = Alignment.CenterVertically) { anchor() }
        // DropdownMenu is placed relative to the enclosing Box, which is why the anchor Row and
        // the menu share it.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // The current row is disabled, so choosing it again does nothing; with selectedIndex 1
            // and three options only rows 0 and 2 react, and an index outside the list disables
            // none.
            options.items.forEachIndexed { index, option ->
                DropdownMenuItem(onClick = {
                    expanded = false
                    onSelect(index)
                }, enabled = index != selectedIndex) {
                    // The description is null because the label beside the icon names the option.
                    Icon(painterResource(option.iconRes), contentDescription = null)
                    Spacer(Modifier.width(8.dp))
                    Text(option.label)
                }
            }
        }
    }
}
