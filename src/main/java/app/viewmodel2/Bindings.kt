package app.viewmodel2

/** Bindings this package contributes to the component that implements it. */
interface Bindings
