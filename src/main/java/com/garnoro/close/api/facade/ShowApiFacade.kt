package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import jb.Show
import javax.inject.Inject

class ShowApiFacade {
    @Inject
    lateinit var closerApiClient: CloserApiClient

    /** The shows by id, as the Close backend keeps them. */
    val shows = HashMap<Long, Show>()

    /** The show [showId], or null when it isn't kept. */
    fun get(showId: Long): Show? = synchronized(shows) { shows[showId] }
}
