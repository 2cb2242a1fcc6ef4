/*
 * Supplies setup blocks that receive a PluginScope and wire interceptors into it; the companion
 * holds one shared instance per mode.
 */
package app.zentelix

import phases.RequestPhases
import requests.Logging
import requests.RequestInterceptor
import response.ResponsePhases
import responses.ResponseInterceptor
import transforms.TransformInterceptor

/**
 * Setup blocks for a [PluginScope]. Mode 0 installs interceptors on the request and response
 * pipelines; the other modes do nothing.
 */
class PluginConfigurator(
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            // The argument is cast to PluginScope, so a null argument or one of another type makes
            // this throw.
            0 -> {
                (p1 as PluginScope).let { owner ->
                    val logger = Logging.logger
                    owner.requestPipeline.intercept(RequestPhases.before, RequestInterceptor(3, null, 1))
                    val compBody =
                        ResponseInterceptor(3, null)
                    owner.responsePipeline.intercept(ResponsePhases.receive, compBody)
                    // Both of these go on the receive phase, and the response interceptor is
                    // registered before the transform interceptor.
                    owner.responsePipeline.intercept(ResponsePhases.receive, TransformInterceptor(3, null, 4))
                }
            }
            1 -> { }
            else -> { }
        }
    }

    companion object {
        /**
         * ProfileInstance is the only shared instance that installs interceptors.
         */
        val ProfileInstance = PluginConfigurator(0)

        val OnboardingInstance = PluginConfigurator(1)

        val SettingsInstance = PluginConfigurator(2)
    }
}
