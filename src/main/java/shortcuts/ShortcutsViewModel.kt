package shortcuts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.repository.ShortcutRepository
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.util.AppColors
import profile.edit.ModuleAccessor

/** The event's shortcuts. Created by the DI graph (SwitchingProvider). */
class ShortcutsViewModel(
    val shortcutRepository: ShortcutRepository,
    val analytics: ModuleAccessor,
) : ViewModel() {

    /** The stored shortcuts, as the list shows them. */
    val shortcuts: LiveData<List<ListShortcut>> = shortcutRepository.observeShortcuts().map { list ->
        list.map { ListShortcut(it.id, it.title, it.description, it.icon) }
    }

    /** True while the current event's shortcuts are fetched. */
    val isLoading = MutableLiveData(true)

    init {
        viewModelScope.launch {
            shortcutRepository.refreshShortcuts(AppColors.eventId())
            isLoading.value = false
        }
    }
}
