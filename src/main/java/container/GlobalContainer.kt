/*
 * get() returns IsolatedKoinContext's Koin, the same instance that ComponentContainer.get()
 * returns.
 */
package container

import koincontext.IsolatedKoinContext
import org.koin.core.Koin

object GlobalContainer {
    @JvmStatic
    fun get(): Koin = IsolatedKoinContext.koin()
}
