package subscription

import androidx.lifecycle.ViewModel
import app.repository.ProfileRepository
import selfie.TemplateService

/** The Plus subscription. Created by the DI graph (SwitchingProvider). */
class SubscriptionViewModel(
    val profileRepository: ProfileRepository,
    val analytics: TemplateService,
) : ViewModel()
