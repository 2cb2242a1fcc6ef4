package viewmodel

/** Entry point to the keys (class names) of the ViewModels the DI graph creates. */
interface ViewModelEntryPoint {
    fun viewModelKeys(): Map<*, Boolean>
}
