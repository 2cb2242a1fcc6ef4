package app.chat

import com.garnoro.close.api.facade.ShowApiFacade

/** The chat shows (event chat flows), fetched through the Close show API. */
class ShowService(val showApiFacade: ShowApiFacade)
