package axis

import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis

/** Where the bottom axis puts its labels and lines. */
typealias BottomPlacer = HorizontalAxis.ItemPlacer
