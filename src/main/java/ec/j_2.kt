package ec

/** EmptyCoroutineContext under its R8 name. */
object j_2 {
    @JvmField val a: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
}
