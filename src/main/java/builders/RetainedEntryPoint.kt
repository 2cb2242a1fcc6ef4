package builders

/** Entry point of an activity's retained component. */
interface RetainedEntryPoint
