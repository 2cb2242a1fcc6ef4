@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

/** BoxScopeInstance under its R8 name: [a] is the scope, whose a(modifier, alignment) is align. */
object b_2 {
    @JvmField val a: BoxScope = BoxScopeInstance
}
