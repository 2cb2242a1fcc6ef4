package groups

import androidx.compose.runtime.Composer

object GroupHelper {
    /** Ends the current group ([isNode]: a node, else a replace group), starts replace group [key] and returns its remembered value. */
    @JvmStatic
    fun nextRememberedValue(composer: Composer, isNode: Boolean, key: Int): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
