package app.event

class ConstraintBuilder(
    val kind: Int,
) : (G1.i_2) -> Unit {
    override fun invoke(scope: G1.i_2) {
        when (kind) {
            // Kind 0 applies bias 0.2f and registers extra state; every other kind takes the 0.15f
            // branch.
            0 -> {
                val parent = scope.c
                G1.i_2.a(scope, parent)
                val childId = parent.c
                com.google.common.reflect.e_2.t(scope.e, childId, 16)
                scope.b(0.2f)
                val state = G1.v(G1.u_2.b)
                scope.b.add(G1.f(scope, state, 0))
            }
            else -> {
                val parent = scope.c
                // Both margins are set before G1.i_2.a links the scope to parent.
                com.google.common.util.concurrent.b_2.l(scope.d, parent.b, 0.0f, 6)
                com.google.common.util.concurrent.b_2.l(scope.f, parent.d, 0.0f, 6)
                G1.i_2.a(scope, parent)
                val childId = parent.e
                com.google.common.reflect.e_2.t(scope.g, childId, 16)
                scope.b(0.15f)
            }
        }
    }

    companion object {
        val TOP_BIAS: ConstraintBuilder = ConstraintBuilder(0)
        val CENTER_BIAS: ConstraintBuilder = ConstraintBuilder(1)
    }
}
