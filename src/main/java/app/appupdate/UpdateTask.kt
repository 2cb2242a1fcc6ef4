package app.appupdate

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.InstallErrorCode

/**
 * A request to the update service, posted to its connection's handler. Kind 1 completes the
 * update of the package named by [payload] through [owner] (the service) and settles [result];
 * kind 2 runs [payload] (another request) and fails [source] if it throws.
 */
class UpdateTask(
    val owner: Any,
    val source: TaskCompletionSource<*>,
    val result: TaskCompletionSource<*>,
    val payload: Any,
    val kind: Int,
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            1 -> (owner as AppUpdateService).manager.completeUpdate().addOnCompleteListener { task ->
                if (task.isSuccessful) (result as TaskCompletionSource<Any?>).trySetResult(null)
                else result.trySetException(task.exception ?: InstallException(InstallErrorCode.ERROR_INTERNAL_ERROR))
            }
            else -> try {
                (payload as Runnable).run()
            } catch (e: Exception) {
                source.trySetException(e)
            }
        }
    }
}
