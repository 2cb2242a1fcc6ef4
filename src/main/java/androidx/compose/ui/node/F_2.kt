package androidx.compose.ui.node

/** A node callback that DelegatingLambda kind 6 runs: [a] performs the node's pending update. */
fun interface F_2 {
    fun a()
}
