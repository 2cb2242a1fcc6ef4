package component

/** A Vico line component (a filled, shaped bar). */
typealias ShapeBox = com.patrykandpatrick.vico.core.common.component.LineComponent
