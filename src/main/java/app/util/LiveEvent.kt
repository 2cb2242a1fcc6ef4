package app.util

/** The app's single-shot LiveData, imported here under its other package. */
typealias LiveEvent<T> = app.event.LiveEvent<T>
