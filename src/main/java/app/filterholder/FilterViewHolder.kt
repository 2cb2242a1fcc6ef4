package app.filterholder

/** The filter row holder under the name the filter adapter imports. */
typealias FilterViewHolder = app.filters.FilterViewHolder
