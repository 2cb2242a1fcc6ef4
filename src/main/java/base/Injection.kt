package base

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.graph.RetainedGraph
import app.graph.SingletonGraph
import app.viewmodel.HiltViewModelFactory
import builders.ComponentBuilder
import dagger.MembersInjector
import dagger.hilt.internal.GeneratedComponentManager
import entrypoints.EntryPointAccessors
import viewmodel.ViewModelEntryPoint

/**
 * Has the component of the fragment's activity (or else of the application) set the fragment's
 * members. Without a component there is nothing to inject from, and the fragment is left as it is.
 */
internal fun injectMembers(fragment: Fragment) {
    val activity = fragment.requireActivity()
    val holder = activity as? GeneratedComponentManager<*> ?: activity.application as? GeneratedComponentManager<*> ?: return
    @Suppress("UNCHECKED_CAST")
    (EntryPointAccessors.get(MembersInjector::class.java, holder) as MembersInjector<Any>).injectMembers(fragment)
}

/**
 * The ViewModel factory of a screen: the ViewModels of the application's graph are created through
 * it, every other class by [default]. Without an application graph, [default] alone.
 */
internal fun graphViewModelFactory(application: Application, default: ViewModelProvider.Factory): ViewModelProvider.Factory {
    val component = (application as? GeneratedComponentManager<*>)?.generatedComponent() as? SingletonGraph ?: return default
    val keys = (component as ViewModelEntryPoint).viewModelKeys()
    return HiltViewModelFactory(keys, default, ComponentBuilder(0, component, RetainedGraph(component.singleton), false))
}
