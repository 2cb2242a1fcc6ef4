package testing

import backend.BackendServer
import network.BackendUrl
import nu.veldezo.event_core.util.AppColors
import org.koin.core.context.stopKoin

/** Ends a test's run of the app: closes [backend], drops its URL and the current event, stops Koin. */
fun stopApp(backend: BackendServer) {
    backend.close()
    System.clearProperty(BackendUrl.PROPERTY)
    AppColors.currentEvent.value = null
    stopKoin()
}
