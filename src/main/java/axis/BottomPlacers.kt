package axis

import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.core.common.data.ExtraStore

object BottomPlacers {
    /**
     * An aligned placer whose first label sits at [offset]; [mask] marks the spacing and the shift of
     * the extreme lines as defaults, as in Kotlin's default-arguments mask.
     */
    @JvmStatic
    fun create(offset: (ExtraStore) -> Any?, mask: Int): BottomPlacer =
        HorizontalAxis.ItemPlacer.aligned(offset = { (offset(it) as Number).toInt() })
}
