@file:Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")

package runtime

import C0.m_2
import androidx.compose.runtime.Composer

/**
 * The running composer as the decompiled code casts it ([C0.q_2] is one): the R8-named members of
 * [m_2] plus [end] and an [endRestartGroup] whose scope takes the recompose function in its
 * `block` field.
 */
abstract class ComposerImpl internal constructor(real: Composer) : m_2(real) {
    /** endNode() for true, else endReplaceGroup(). */
    fun end(isNode: Boolean) = p(isNode)

    override fun endRestartGroup(): RecomposeScopeImpl? = real.endRestartGroup()?.let { RecomposeScopeImpl(it) }
}
