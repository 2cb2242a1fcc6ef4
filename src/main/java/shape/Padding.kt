package shape

/** Vico insets in dp: start, top, end, bottom. */
typealias Padding = com.patrykandpatrick.vico.core.common.Insets
