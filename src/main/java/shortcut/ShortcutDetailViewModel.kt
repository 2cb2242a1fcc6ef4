package shortcut

import selfie.TemplateService
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.repository.ShortcutRepository
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Shortcut
import nu.veldezo.event_core.util.AppColors

/**
 * The shortcut named by the "shortcutId" argument (the tapped one; the event's first one without
 * it), read from the stored shortcuts while they are fetched again.
 */
class ShortcutDetailViewModel(
    handle: SavedStateHandle,
    private val shortcutRepository: ShortcutRepository,
    val analytics: TemplateService,
) : ViewModel() {

    private val shortcutId: Long? = handle["shortcutId"]

    val shortcut: LiveData<Shortcut?> = shortcutRepository.observeShortcuts().map { shortcuts ->
        if (shortcutId == null) shortcuts.firstOrNull() else shortcuts.firstOrNull { it.id == shortcutId }
    }

    private val mutableIsLoading = MutableLiveData(true)
    val isLoading: LiveData<Boolean> = mutableIsLoading

    init {
        viewModelScope.launch {
            shortcutRepository.refreshShortcuts(AppColors.currentEventId())
            mutableIsLoading.value = false
        }
    }
}
