package viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.wrapper.MultiAdapter
import components.ImageService
import entrypoints.EntryPointAccessors

/** Creates the ViewModel that keeps [activity]'s retained component, built by the application component. */
class RetainedComponentFactory(val kind: Int, val activity: ComponentActivity) : ViewModelProvider.Factory {

    /** Implemented by the application component: builds a new retained component. */
    interface BuilderEntryPoint {
        fun retainedComponent(): Any
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val component = EntryPointAccessors.get(BuilderEntryPoint::class.java, activity.application).retainedComponent()
        return ImageService(component, MultiAdapter(extras)) as T
    }
}
