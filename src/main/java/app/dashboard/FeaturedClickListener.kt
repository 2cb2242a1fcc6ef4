package app.dashboard

import nu.veldezo.event_core.data.model.ListUpdate

/** Receives the featured item the user tapped in a [FeaturedAdapter]. */
fun interface FeaturedClickListener {
    fun onFeaturedClicked(featured: ListUpdate.Featured)
}
