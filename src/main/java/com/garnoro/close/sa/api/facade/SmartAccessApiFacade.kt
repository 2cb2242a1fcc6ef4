/*
 * Holds the smart-access API client, which member injection must set before any read.
 */
package com.garnoro.close.sa.api.facade

import com.garnoro.close.sa.api.SmartAccessApiClient
import javax.inject.Inject

class SmartAccessApiFacade {
    @Inject
    lateinit var smartAccessApiClient: SmartAccessApiClient
}
