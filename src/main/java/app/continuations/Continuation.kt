package app.continuations

/** Kotlin's continuation under the name the hand-written coroutine classes use. */
typealias Continuation<T> = kotlin.coroutines.Continuation<T>
