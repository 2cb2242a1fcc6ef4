package da

import com.patrykandpatrick.vico.core.common.component.TextComponent

/** A text component's minimum width of [width] dp. */
fun c(width: Float): TextComponent.MinWidth = TextComponent.MinWidth.fixed(width)
