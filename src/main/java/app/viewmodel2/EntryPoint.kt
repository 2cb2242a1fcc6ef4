package app.viewmodel2

/** Entry point of this package into the component that implements it. */
interface EntryPoint
