package app.sponsors

import nu.veldezo.event_core.data.model.Sponsor

/** The sponsor whose button a view shows; a tap hands [sponsor] on. */
class SponsorButtonHolder(val sponsor: Sponsor)
