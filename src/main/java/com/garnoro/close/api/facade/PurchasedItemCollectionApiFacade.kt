package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import javax.inject.Inject

class PurchasedItemCollectionApiFacade {
    @Inject
    lateinit var closerApiClient: CloserApiClient
}
