package entrypoints

/** Entry point to the builder of an activity component's children. */
interface HostBuilderEntryPoint
