/*
 * Fetches the view model's state once on the IO dispatcher and emits it into the LiveData. It does
 * no repeating, unlike the polling variant.
 */
package app.ui.compose

import participantdetail.ParticipantDetailViewModel

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun participantStateCollectCoroutine(collector: LiveDataScope<Any?>, viewModel: ParticipantDetailViewModel) {
            val state = withContext(Dispatchers.IO) {
                viewModel.fetchState()
            }
            collector.emit(state)
        }
