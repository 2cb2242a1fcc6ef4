package wd

/** Dispatchers under its R8 name: [a] the IO dispatcher. */
object G_2 {
    @JvmField val a: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
}
