package app.profile

/** Dependencies this package reads from the component that implements it. */
interface Dependencies
