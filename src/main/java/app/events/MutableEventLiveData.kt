package app.events

/** A single-shot event its owner sets: each value reaches one observer once (see [app.event.LiveEvent]). */
class MutableEventLiveData<T> : app.event.LiveEvent<T>()
