package app.chat

import com.garnoro.close.api.facade.ShowApiFacade
import jb.Show

/** The chat shows (event chat flows), fetched through the Close show API. */
class ShowService(val showApiFacade: ShowApiFacade) {
    fun getShow(showId: Long): Show? = synchronized(showApiFacade.shows) { showApiFacade.shows[showId] }
}
