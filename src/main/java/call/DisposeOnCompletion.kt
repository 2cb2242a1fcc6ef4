package call

import kotlinx.coroutines.DisposableHandle

/** Disposes [handle] once the job it is attached to completes ([kind] 0). */
class DisposeOnCompletion(private val handle: DisposableHandle, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = handle.dispose()
}
