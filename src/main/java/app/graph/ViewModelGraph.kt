package app.graph

import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent2
import app.di.ProviderHolder
import app.viewmodel.ViewModelEntryPoint
import components.GeneratedComponent
import javax.inject.Provider

/** The graph of one ViewModel: the application graph, the activity's retained graph and the ViewModel's saved state. */
class ViewModelGraph(
    val singletonGraph: SingletonGraph,
    val retainedGraph: RetainedGraph,
    val savedStateHandle: SavedStateHandle,
) : ProviderHolder(singletonGraph.singleton as AppComponent2, savedStateHandle), ViewModelEntryPoint, GeneratedComponent {
    override fun viewModelMap(): Map<String, Provider<*>> = singletonGraph.viewModelProviders(this)
    override fun assistedMap(): Map<Class<*>, Any> = emptyMap()
}
