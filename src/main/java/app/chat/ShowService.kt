package app.chat

import com.garnoro.close.api.facade.ShowApiFacade
import jb.Show

/** The chat shows (event chat flows), fetched through the Close show API. */
class ShowService(val showApiFacade: ShowApiFacade) {
    /** Where the shows are kept: the show API's store, by id. */
    val showDao get() = showApiFacade

    fun getShow(showId: Long): Show? = showDao.get(showId)
}
