package app.compare

/** The compare-to-my-favourites screen's ViewModel, which loads its finish times and athlete stats. */
typealias ResultSummary = favourites.CompareToMyFavouritesViewModel
