package X9

import com.patrykandpatrick.vico.core.cartesian.axis.Axis
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis

/** Vico's bottom HorizontalAxis under its R8 name. */
typealias o_2 = HorizontalAxis<Axis.Position.Horizontal.Bottom>
