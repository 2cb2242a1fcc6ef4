/*
 * get() returns IsolatedKoinContext's Koin, the same instance that GlobalContainer.get() returns.
 */
package container

import koincontext.IsolatedKoinContext
import org.koin.core.Koin

object ComponentContainer {
    @JvmStatic
    fun get(): Koin = IsolatedKoinContext.koin()
}
