package component

/** A Vico text component. */
typealias TextLabel = com.patrykandpatrick.vico.core.common.component.TextComponent
