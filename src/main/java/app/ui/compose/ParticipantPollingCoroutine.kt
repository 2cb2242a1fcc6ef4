package app.ui.compose

import participantdetail.ParticipantDetailViewModel

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Emits the view model's fetched state into the LiveData once a second, fetching on the IO
 * dispatcher. It loops until the enclosing coroutine is cancelled.
 */
suspend fun participantPollingCoroutine(collector: LiveDataScope<Any?>, viewModel: ParticipantDetailViewModel) {
        while (true) {
            val state = withContext(Dispatchers.IO) {
                viewModel.fetchState()
            }
            collector.emit(state)
            delay(1000)
        }
    }
