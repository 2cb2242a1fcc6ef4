/*
 * Routes registration callbacks back into the activity by an integer kind. Kinds 0 and 1 run the
 * first or second step handler. Any other kind treats the argument as the registration result,
 * records a sign-up event, sets an OK result and closes the activity.
 */
package app.dispatch3

import Bc.K_2

import analytics.AnalyticsService

import android.content.Intent

import design.DesignService

import kotlin.NoWhenBranchMatchedException

import nu.veldezo.sportid.register.RegisterActivity

import result.RegisterEmailResult
import result.RegisterResult
import result.RegisterSuccess

import steps.StepHandler

class RegisterActivityCallback(
    val activity: RegisterActivity,
    val kind: Int,
) : Function1<Any?, Any> {
    /**
     * value is read only in the result branch; kinds 0 and 1 ignore it and fetch their handler
     * lazily from the activity.
     */
    override fun invoke(value: Any?): Any {
        val kotlinUnit = kotlin.Unit
        val host = activity
        when (kind) {
            0 -> {
                val handlerLazy = host.firstStepHandler
                val handler = handlerLazy.value as StepHandler
                handler.handle()
                return kotlinUnit
            }
            1 -> {
                val handlerLazy = host.secondStepHandler
                val handler = handlerLazy.value as StepHandler
                handler.handle()
                return kotlinUnit
            }
            else -> {
                val result = value as RegisterResult
                val requestCode = RegisterActivity.REQUEST_NONE
                val analyticsLazy = host.analytics
                val analyticsService = analyticsLazy.value as AnalyticsService
                analyticsService.track(K_2("sign_up"))
                val designLazy = host.designFlag
                designLazy.value as DesignService
                // -1 is Activity.RESULT_OK, and an email result also returns the address under
                // extra_email; any other result type throws before finish, leaving the activity
                // open.
                if (result is RegisterSuccess) {
                    host.setResult(-1)
                } else if (result is RegisterEmailResult) {
                    val intent = Intent()
                    intent.putExtra("extra_email", result.email)
                    host.setResult(-1, intent)
                } else {
                    throw NoWhenBranchMatchedException()
                }
                host.finish()
                return kotlinUnit
            }
        }
    }
}
