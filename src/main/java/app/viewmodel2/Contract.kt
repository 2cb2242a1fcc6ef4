package app.viewmodel2

/** Contract between this package and the component that implements it. */
interface Contract
