package app.di

/** The application component and an activity's retained component, from which a ViewModel component is built. */
class ComponentPair(val component: Any, val factoryHolder: Any)
