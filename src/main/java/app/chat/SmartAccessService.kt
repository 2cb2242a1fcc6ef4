package app.chat

import com.garnoro.close.sa.api.facade.SmartAccessApiFacade

/** The chat's smart-access (ticket) service on the Close backend. */
class SmartAccessService(val smartAccessApiFacade: SmartAccessApiFacade)
