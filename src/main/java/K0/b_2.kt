@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package K0

import C0.q_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.currentComposer

/**
 * Composable lambdas around content written as plain functions of the composer and its change
 * flags; [key] and [tracked] are what the compiler gives such a lambda, the group is the caller's.
 */
fun b_2(key: Int, block: (Composer, Int) -> Any?, tracked: Boolean): @Composable () -> Unit =
    { block(q_2.wrap(currentComposer), 0) }

fun b_2(key: Int, block: (LazyItemScope, Int, Composer, Int) -> Any?, tracked: Boolean): @Composable LazyItemScope.(Int) -> Unit =
    { index -> block(this, index, q_2.wrap(currentComposer), 0) }

/** ComposableLambdaKt.composableLambdaInstance: a composable lambda of [block] that no composition remembers. */
fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): b_2 = b_2.create(key, tracked, block)

/**
 * ComposableLambdaImpl: a remembered composable lambda whose block takes its arguments, then the
 * composer and the change flags. Each call runs in its own restart group; a new block invalidates
 * the scopes that ran the old one.
 */
class b_2 internal constructor(private val key: Int, private val tracked: Boolean, private var block: Any) :
    Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?>, Function4<Any?, Any?, Any?, Any?, Any?>, composable.ComposableLambda,
    kotlin.jvm.internal.FunctionBase<Any?> {
    private var scope: RecomposeScope? = null

    /** The arity a cast to a composable function type checks: the block's (arguments, composer, flags); 2 if the block doesn't tell. */
    override val arity: Int get() = (block as? kotlin.jvm.internal.FunctionBase<*>)?.arity ?: 2

    fun update(newBlock: Any) {
        if (newBlock != block) {
            block = newBlock
            scope?.invalidate()
        }
    }

    private fun start(c: Any?): q_2 {
        val composer = q_2.wrap((c as Composer).startRestartGroup(key))
        if (tracked) composer.recomposeScope?.let { composer.recordUsed(it); scope = it }
        return composer
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(c: Any?, changed: Any?): Any? {
        val composer = start(c)
        val result = (block as (Any?, Any?) -> Any?)(composer, changed)
        composer.endRestartGroup()?.updateScope { nc, _ -> invoke(nc, (changed as Int) or 1) }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, c: Any?, changed: Any?): Any? {
        val composer = start(c)
        val result = (block as (Any?, Any?, Any?) -> Any?)(p1, composer, changed)
        composer.endRestartGroup()?.updateScope { nc, _ -> invoke(p1, nc, (changed as Int) or 1) }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, c: Any?, changed: Any?): Any? {
        val composer = start(c)
        val result = (block as (Any?, Any?, Any?, Any?) -> Any?)(p1, p2, composer, changed)
        composer.endRestartGroup()?.updateScope { nc, _ -> invoke(p1, p2, nc, (changed as Int) or 1) }
        return result
    }

    /** Runs the lambda with one argument. */
    fun f(p1: Any?, c: Any?, changed: Int): Any? = invoke(p1, c, changed)

    companion object {
        @JvmStatic
        fun create(key: Int, tracked: Boolean, block: Any): b_2 = b_2(key, tracked, block)
    }
}
