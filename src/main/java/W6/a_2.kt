package W6

import com.google.android.exoplayer2.util.Assertions

/** ExoPlayer's Assertions under its R8 name: f = checkArgument. */
object a_2 {
    @JvmStatic
    fun f(expression: Boolean) = Assertions.checkArgument(expression)
}
