package selfiestatus

import androidx.lifecycle.ViewModel
import app.repository.SelfieRepository

/** The status of the user's selfie. Created by the DI graph (SwitchingProvider). */
class SelfieStatusViewModel(
    val selfieRepository: SelfieRepository,
) : ViewModel()
