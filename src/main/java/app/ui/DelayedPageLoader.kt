package app.ui

import app.ui2.clearLiveList
import kotlinx.coroutines.delay

internal suspend fun DelayedPageLoader(viewModel: EventListViewModel, newQuery: String?) {
  // Wait briefly before querying so fast typing doesn't trigger a request per keystroke
  delay(500)

  viewModel.awaitReady()
  viewModel.eventRepository.SearchEvents(newQuery).data?.let { data ->
    clearLiveList(viewModel.pages)
    viewModel.appendPage(data)
  }
  viewModel.awaitCompletion()
}
