package app.viewmodel2

/** Provisions this package reads from the component that implements it. */
interface Provisions
