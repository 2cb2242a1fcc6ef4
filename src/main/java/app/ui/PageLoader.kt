/*
 * Fetches the page at url and appends it; null data is ignored.
 */
package app.ui

internal suspend fun PageLoader(viewModel: EventListViewModel, url: String) {
  viewModel.eventRepository.SyncParticipants(url).data?.let { viewModel.appendPage(it) }
}
