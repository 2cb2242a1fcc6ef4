package shareresult

/** The share-result pages' model (the selfie page reads its participant from it). */
typealias ShareResultViewModel = app.event.EventViewModel
