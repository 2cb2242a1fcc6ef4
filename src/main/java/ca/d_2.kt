package ca

import com.patrykandpatrick.vico.core.common.Insets

/** Vico Insets (start, top, end, bottom, in dp). */
fun d_2(start: Float, top: Float, end: Float, bottom: Float): Insets = Insets(start, top, end, bottom)
