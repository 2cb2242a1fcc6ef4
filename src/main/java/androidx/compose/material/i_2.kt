package androidx.compose.material

/** Colors under its R8 name; the colours come packed. */
class i_2(private val colors: Colors) {
    fun b(): Long = colors.background.value.toLong()
    fun c(): Long = colors.onBackground.value.toLong()
    fun d(): Long = colors.secondary.value.toLong()
    fun e(): Long = colors.primary.value.toLong()
    fun g(): Boolean = colors.isLight
}
