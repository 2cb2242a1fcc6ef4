package components

/** Marks a DI component: an entry point is read from it by a plain cast. */
interface GeneratedComponent
