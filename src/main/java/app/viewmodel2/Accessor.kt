package app.viewmodel2

/** Accessors this package reads from the component that implements it. */
interface Accessor
