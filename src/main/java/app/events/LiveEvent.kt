package app.events

/** The app's single-shot LiveData, imported here under its other packages. */
typealias LiveEvent<T> = app.event.LiveEvent<T>
typealias SingleLiveEvent<T> = app.event.LiveEvent<T>
