package app.viewmodel

import javax.inject.Provider

/** Entry point of a ViewModel component: its ViewModel providers by class name and its assisted factories by class. */
interface ViewModelEntryPoint {
    fun viewModelMap(): Map<String, Provider<*>>
    fun assistedMap(): Map<Class<*>, Any>
}
