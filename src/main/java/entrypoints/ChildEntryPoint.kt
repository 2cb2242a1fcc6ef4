package entrypoints

/** Entry point of a fragment component. */
interface ChildEntryPoint
