package app.viewmodel2

import androidx.lifecycle.ViewModel
import profile.edit.ModuleAccessor

/** The tutorial. Created by the DI graph (SwitchingProvider). */
class TutorialViewModel(
    val analytics: ModuleAccessor,
) : ViewModel()
