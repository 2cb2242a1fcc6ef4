/*
 * Waits five seconds, then asks the activity's update manager service to complete the in-app
 * update for this app's package. The suspend logic is a hand-written state machine: label records
 * whether the delay has passed, and invokeSuspend is entered again when the delay resumes it. With
 * no service connection it logs error -9 and builds a failed task; otherwise it posts a wrapped
 * UpdateTask to the connection's handler.
 */
package app.main

import android.util.Log
import app.appupdate.AppUpdateService
import app.appupdate.UpdateTask
import kotlinx.coroutines.CoroutineScope as AppCoroutineScope
import coroutines.CoroutineBuilders as CoroutineUtils
import app.continuations.Continuation
import app.coroutines.SuspendLambda
import app.extensions.Extensions
import functions.TwoArgFunction
import app.logs.PlayCoreLogger
import app.results.ResultUtils
import app.tasks.TaskCompletionSource
import com.google.android.play.core.install.InstallException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.time.DurationUnit
import nu.veldezo.event_core.feature.main.MainActivity

class CompleteUpdateCoroutine(val activity: MainActivity, completion: Continuation<*>) : SuspendLambda(2, completion), TwoArgFunction {

    /**
     * 0 means the delay has not started yet; 1 means it has, so a resume goes straight to the
     * update request.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return CompleteUpdateCoroutine(activity, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Each call builds a fresh instance whose label starts at 0, so the delay always runs; the
        // scope argument is only cast.
        return (create(scope as AppCoroutineScope, completion as Continuation<*>) as CompleteUpdateCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = label

        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            val delay = Extensions.toDuration(5, DurationUnit.SECONDS)
            // Set before calling delay so that the later resume takes the state 1 branch.
            label = 1
            // If delay suspends, the marker is returned and nothing below runs until the resume;
            // if it finishes at once, the update request runs in this same call.
            if (CoroutineUtils.delay(delay, this) == suspended) {
                return suspended
            }
        }

        val appUpdateManager = activity.appUpdateManager
        val packageName: String = appUpdateManager.context.packageName
        val service = appUpdateManager.service
        val connection = service.connection

        if (connection == null) {
            val args = arrayOf<Any?>(-9)
            val logger = AppUpdateService.logger
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", PlayCoreLogger.format(logger.tag, "onError(%d)", args))
            }
            Extensions.failedTask(InstallException(-9))
        } else {
            val args = arrayOf<Any?>(packageName)
            AppUpdateService.logger.info("completeUpdate(%s)", args)
            val taskSource = TaskCompletionSource()
            val request = UpdateTask(service, taskSource, taskSource, packageName, 1)
            // Both tasks share one completion source; the second wraps the first and is bound to
            // the connection.
            val wrapper = UpdateTask(connection, taskSource, taskSource, request, 2)
            // The request runs when that handler processes it, not inside this call.
            connection.handler().post(wrapper)
        }

        return Unit
    }
}
