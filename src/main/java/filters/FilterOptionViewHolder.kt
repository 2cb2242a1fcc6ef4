package filters

/** A filter row, under the name the option clicks read it. */
typealias FilterOptionViewHolder = app.filters.FilterViewHolder
