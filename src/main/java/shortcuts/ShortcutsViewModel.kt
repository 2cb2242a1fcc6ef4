package shortcuts

import androidx.lifecycle.ViewModel
import app.repository.ShortcutRepository
import profile.edit.ModuleAccessor

/** The event's shortcuts. Created by the DI graph (SwitchingProvider). */
class ShortcutsViewModel(
    val shortcutRepository: ShortcutRepository,
    val analytics: ModuleAccessor,
) : ViewModel()
