package androidx.compose.material

import V0.v
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/** Colors under its R8 name; the colours come packed. */
class i_2(@JvmField val colors: Colors) {
    /** Colors(primary, primaryVariant, secondary, secondaryVariant, background, surface, error, onPrimary, onSecondary, onBackground, onSurface, onError, isLight). */
    constructor(
        primary: Long, primaryVariant: Long, secondary: Long, secondaryVariant: Long, background: Long, surface: Long,
        error: Long, onPrimary: Long, onSecondary: Long, onBackground: Long, onSurface: Long, onError: Long, isLight: Boolean,
    ) : this(
        Colors(
            color(primary), color(primaryVariant), color(secondary), color(secondaryVariant), color(background), color(surface),
            color(error), color(onPrimary), color(onSecondary), color(onBackground), color(onSurface), color(onError), isLight,
        )
    )

    fun b(): Long = colors.background.value.toLong()
    fun c(): Long = colors.onBackground.value.toLong()
    fun d(): Long = colors.secondary.value.toLong()
    fun e(): Long = colors.primary.value.toLong()
    fun g(): Boolean = colors.isLight

    /** The secondary colour as a state. */
    @JvmField val c: State<v> = mutableStateOf(v(colors.secondary.value.toLong()))

    companion object {
        private fun color(packed: Long) = Color(packed.toULong())

        /**
         * Colors.copy with primary, primaryVariant, secondary, background, surface, onBackground and
         * onSurface; a [mask] bit set (numbered as copy's parameters: 0, 1, 2, 4, 5, 9, 10) keeps that
         * colour of [base].
         */
        @JvmStatic
        fun a(
            base: i_2, primary: Long, primaryVariant: Long, secondary: Long, background: Long, surface: Long,
            onBackground: Long, onSurface: Long, mask: Int,
        ): i_2 {
            fun pick(bit: Int, value: Long, old: Color) = if (mask and (1 shl bit) == 0) color(value) else old
            val c = base.colors
            return i_2(
                c.copy(
                    primary = pick(0, primary, c.primary),
                    primaryVariant = pick(1, primaryVariant, c.primaryVariant),
                    secondary = pick(2, secondary, c.secondary),
                    background = pick(4, background, c.background),
                    surface = pick(5, surface, c.surface),
                    onBackground = pick(9, onBackground, c.onBackground),
                    onSurface = pick(10, onSurface, c.onSurface),
                )
            )
        }
    }
}
