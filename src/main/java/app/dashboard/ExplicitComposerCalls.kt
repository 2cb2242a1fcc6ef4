@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dashboard

import C0.call
import androidx.compose.material.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import barchart.BarGraph
import data.BarGraphData

/** The composables ComposeScreenLambda calls, in the form compiled code calls them: with the composer and its flags. */

/** Material's typography local. */
internal val LocalTypography: ProvidableCompositionLocal<Typography> = androidx.compose.material.LocalTypography

internal fun Spacer(modifier: Modifier, composer: Composer, changed: Int) = p0.q_2.b(composer, modifier)

/** Material Text of [text] in the packed [color] and [style]; [default] marks Text's other arguments as defaults. */
internal fun Text(text: String, color: Long, style: TextStyle, composer: Composer, changed: Int, changed1: Int, default: Int) =
    androidx.compose.material.f0_2.b(text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, changed, changed1, default)

internal fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, default: Int) =
    androidx.compose.material.E_2.b(imageVector, modifier, tint, composer, changed, default)

internal fun BarGraph.BarGraphContent(modifier: Modifier, barGraph: BarGraphData, onClick: () -> Unit, composer: Composer, changed: Int) =
    composer.call { BarGraphContent(modifier, barGraph, onClick) }
