package premium

import androidx.lifecycle.ViewModel
import app.repository.InAppProductsRepository

/** Whether Plus is bought. Created by the DI graph (SwitchingProvider). */
class PremiumStatusViewModel(
    val inAppProductsRepository: InAppProductsRepository,
) : ViewModel()
