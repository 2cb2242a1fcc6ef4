package app.sponsors

/** The sponsor row holder, under the name the feature screens use. */
typealias SponsorViewHolder = app.list.SponsorViewHolder
