package builders

/** What a ViewModel component is built from: the application component and the retained component. */
class ComponentBuilder(val kind: Int, val appComponent: Any, val retainedComponent: Any, val assisted: Boolean)
