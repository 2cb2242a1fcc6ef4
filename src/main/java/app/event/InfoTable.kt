package app.event

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * A table: a row of [columns] titles, then a row per entry of [rows] (a [TimingsData] fills three
 * cells, anything else one), with dividers in [dividerColor].
 */
@Composable
fun InfoTable(modifier: Modifier?, columns: List<String>, rows: List<*>, dividerColor: Color) {
    Column((modifier ?: Modifier).padding(4.dp)) {
        Row {
            columns.forEach { Text(it, Modifier.weight(1f), fontWeight = FontWeight.Bold) }
        }
        rows.forEach { row ->
            Divider(color = dividerColor)
            Row {
                val cells = if (row is TimingsData) listOf(row.split, row.time, row.pace) else listOf(row.toString())
                cells.forEach { Text(it, Modifier.weight(1f)) }
            }
        }
    }
}
