package builders

/** Entry point to the retained lifecycle of an activity's retained component. */
interface LifecycleEntryPoint
