package koincontext

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/** The Koin the SportID screens resolve from: the one the application starts. */
object IsolatedKoinContext {
    @JvmStatic
    fun koin(): Koin = GlobalContext.get()
}
