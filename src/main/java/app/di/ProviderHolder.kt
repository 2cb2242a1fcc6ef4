package app.di

import androidx.lifecycle.SavedStateHandle

/** The ViewModel component as SwitchingProvider reads it: the application component and the ViewModel's saved state. */
open class ProviderHolder(@JvmField val componentImpl: AppComponent2, @JvmField val save: SavedStateHandle)
