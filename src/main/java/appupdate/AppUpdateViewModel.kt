package appupdate

import androidx.lifecycle.ViewModel
import selfie.TemplateService

/** The in-app update prompt. Created by the DI graph (SwitchingProvider). */
class AppUpdateViewModel(
    val analytics: TemplateService,
) : ViewModel()
