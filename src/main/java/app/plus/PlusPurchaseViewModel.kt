package app.plus

/** The Plus purchase screen's ViewModel: the subscribe screen's. */
typealias PlusPurchaseViewModel = subscribe.TracxPlusSubscribeViewModel
