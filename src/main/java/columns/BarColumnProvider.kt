/*
 * Gives Vico one shared LineComponent for every column, whatever the entry, series or extra store,
 * and reports the same component as the widest, so column width is measured from it.
 */
package columns

import androidx.compose.ui.graphics.Color
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.core.cartesian.data.ColumnCartesianLayerModel
import com.patrykandpatrick.vico.core.cartesian.layer.ColumnCartesianLayer
import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import com.patrykandpatrick.vico.core.common.shape.CorneredShape
import data.BarGraphData

/** Every column of [data] as the same 8 dp grey bar with rounded top corners. */
class BarColumnProvider(private val data: BarGraphData) : ColumnCartesianLayer.ColumnProvider {
    /**
     * Built once per provider: an opaque grey fill, 8 dp thick, with the top two corners rounded
     * and the bottom two square.
     */
    private val column = LineComponent(fill(Color(0xFFB3BAC5)), 8f, CorneredShape.rounded(40, 40, 0, 0))

    override fun getColumn(entry: ColumnCartesianLayerModel.Entry, seriesIndex: Int, extraStore: ExtraStore): LineComponent = column

    override fun getWidestSeriesColumn(seriesIndex: Int, extraStore: ExtraStore): LineComponent = column
}
