package event.ranking

/** Bindings this package contributes to the component that implements it. */
interface Bindings
