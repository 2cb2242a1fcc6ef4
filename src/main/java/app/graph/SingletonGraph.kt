package app.graph

import javax.inject.Provider

/** The application component as the ViewModel graphs see it. */
interface SingletonGraph {
    /** The application-wide scope that retained graphs are built on. */
    val singleton: Any

    /** The providers of the graph's ViewModels by class name, for one ViewModel graph. */
    fun viewModelProviders(graph: ViewModelGraph): Map<String, Provider<*>>
}
