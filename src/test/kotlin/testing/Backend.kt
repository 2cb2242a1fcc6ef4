package testing

import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import network.BackendUrl
import nu.veldezo.event_core.util.AppColors
import org.json.JSONObject
import org.koin.core.context.stopKoin

/** Ends a test's run of the app: closes [backend], drops its URL, the current event, FileProvider's roots (this test's folders) and the AndroidViewModelFactory kept for this test's Application, stops Koin. */
fun stopApp(backend: BackendServer) {
    backend.close()
    System.clearProperty(BackendUrl.PROPERTY)
    AppColors.currentEvent.value = null
    stopKoin()
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
}

/** Gives the user's profile the data file's participant at [index] (Lotte Bakker of event 106 for 3) as its ticket. */
fun BackendServer.withProfileParticipant(index: Int) = apply {
    data.getJSONArray("profiles").getJSONObject(0).put("participant", JSONObject(data.getJSONArray("participants").getJSONObject(index).toString()))
}
