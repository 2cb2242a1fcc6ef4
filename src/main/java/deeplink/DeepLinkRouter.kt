package deeplink

import androidx.lifecycle.ViewModel
import app.json.JsonMapper
import profile.edit.ModuleAccessor

/** Routes the app's deep links. Created by the DI graph (SwitchingProvider). */
class DeepLinkRouter(
    val jsonMapper: JsonMapper,
    val analytics: ModuleAccessor,
) : ViewModel()
