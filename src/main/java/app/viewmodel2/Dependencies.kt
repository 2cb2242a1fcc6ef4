package app.viewmodel2

/** Dependencies this package reads from the component that implements it. */
interface Dependencies
