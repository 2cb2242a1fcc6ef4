package entrypoints

/** Entry point of an activity component. */
interface HostEntryPoint
