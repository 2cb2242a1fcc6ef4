package account

import androidx.lifecycle.ViewModel
import app.repository.ProfileRepository
import selfie.TemplateService

/** The user's account. Created by the DI graph (SwitchingProvider). */
class AccountViewModel(
    val profileRepository: ProfileRepository,
    val analytics: TemplateService,
) : ViewModel()
