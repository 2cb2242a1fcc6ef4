package app.participants

/** Shows the loading state while a search runs. */
fun SearchParticipantsViewModel.awaitReady() = startLoading()

/** Ends the loading state once a search has finished, whether or not it returned a page. */
fun SearchParticipantsViewModel.syncParticipants() = stopLoading()
