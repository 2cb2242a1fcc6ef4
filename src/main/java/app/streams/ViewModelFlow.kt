package app.streams

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * [source] held as a state in [viewModel]'s scope; [kind] picks how it is shared:
 * - 1: while observed (5 s grace), starting empty.
 */
class ViewModelFlow<T>(source: Flow<T>, viewModel: ViewModel, val kind: Int) :
    StateFlow<T?> by source.stateIn(
        viewModel.viewModelScope,
        when (kind) {
            1 -> SharingStarted.WhileSubscribed(5_000)
            else -> throw IllegalArgumentException("ViewModelFlow kind $kind")
        },
        null,
    )
