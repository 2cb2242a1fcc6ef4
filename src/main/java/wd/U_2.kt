package wd

/** GlobalScope under its R8 name: [a] the scope. */
object U_2 {
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @JvmField val a: kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.GlobalScope
}
