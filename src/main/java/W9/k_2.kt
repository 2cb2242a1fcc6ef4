package W9

import com.patrykandpatrick.vico.core.cartesian.Scroll

/** The absolute scroll that centres x = [x]. */
fun k_2(x: Double): Scroll.Absolute = Scroll.Absolute.x(x)
