package app.palette

import androidx.compose.ui.graphics.Color

/** Colour values (ARGB) for the light and the dark theme. */
enum class ColorPalette(val base: Long, val values: List<Int>, val accent: Long, val surface: Long) {
    Light(
        base = 0xFF8A8A8E,
        values = listOf(0xFF1E88E5, 0xFFE53935, 0xFF43A047, 0xFFFB8C00, 0xFF8E24AA, 0xFF00ACC1, 0xFFFDD835, 0xFF6D4C41).map { it.toInt() },
        accent = 0xFF1E88E5,
        surface = 0xFFFFFFFF,
    ),
    Dark(
        base = 0xFF98989D,
        values = listOf(0xFF64B5F6, 0xFFEF5350, 0xFF66BB6A, 0xFFFFA726, 0xFFAB47BC, 0xFF26C6DA, 0xFFFFEE58, 0xFFA1887F).map { it.toInt() },
        accent = 0xFF64B5F6,
        surface = 0xFF1C1C1E,
    ),
}

/** The colour of the status and navigation bars on full-screen dark screens. */
val systemBarColor = Color(0xFF000000)
