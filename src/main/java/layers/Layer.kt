/*
 * Shorter name for a Vico cartesian layer over the general layer model.
 */
package layers

import com.patrykandpatrick.vico.core.cartesian.data.CartesianLayerModel
import com.patrykandpatrick.vico.core.cartesian.layer.CartesianLayer

typealias Layer = CartesianLayer<CartesianLayerModel>
