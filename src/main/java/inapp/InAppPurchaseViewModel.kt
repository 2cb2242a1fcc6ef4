package inapp

import androidx.lifecycle.ViewModel
import app.repository.InAppProductsRepository

/** Buying an in-app product. Created by the DI graph (SwitchingProvider). */
class InAppPurchaseViewModel(
    val inAppProductsRepository: InAppProductsRepository,
) : ViewModel()
