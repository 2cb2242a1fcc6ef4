package app.viewmodel2

/** Hooks of this package into the component that implements it. */
interface Hooks
