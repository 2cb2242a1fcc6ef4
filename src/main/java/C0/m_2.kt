@file:Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package C0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap

/**
 * The Composer under its R8 name: the running composer, with the members the decompiled code calls
 * by their short names. [q_2.wrap] makes one around the composer Compose hands in.
 */
abstract class m_2 internal constructor(@JvmField val real: Composer) : Composer by real {
    /** endNode() for true, else endReplaceGroup(). */
    fun p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
    fun Q(key: Int) = startReplaceGroup(key)
    @Suppress("DEPRECATION")
    fun R(key: Int) = startReplaceableGroup(key)
    fun S(key: Int): q_2 = q_2.wrap(startRestartGroup(key))
    fun r(): u0_2? = endRestartGroup()?.let { u0_2(it) }
    fun N() = startDefaults()
    fun q() = endDefaults()
    fun w(): Boolean = defaultsInvalid
    fun x(): Boolean = skipping
    fun L() = skipToGroupEnd()
    fun G(): Any? = rememberedValue()
    fun a0(value: Any?) = updateRememberedValue(value)
    fun f(value: Any?): Boolean = changed(value)
    fun h(value: Any?): Boolean = changedInstance(value)
    fun d(value: Int): Boolean = changed(value)
    fun e(value: Long): Boolean = changed(value)
    fun g(value: Boolean): Boolean = changed(value)
    fun k(local: Any?): Any? = consume((if (local is V0_2) local.local else local) as CompositionLocal<*>)
    fun m(): CompositionLocalMap = currentCompositionLocalMap
    fun U() = startReusableNode()
    fun l(factory: () -> Any?) = createNode(factory)
    fun d0() = useNode()
    val O_3: Boolean get() = inserting
    val P: Int get() = compoundKeyHash
}

/** ComposerImpl under its R8 name. */
class q_2 private constructor(real: Composer) : runtime.ComposerImpl(real) {
    companion object {
        @JvmStatic
        fun wrap(composer: Composer): q_2 = composer as? q_2 ?: q_2(composer)
    }
}
