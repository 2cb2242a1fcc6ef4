package tasks

/** A live update started for a list row; cancelling it stops the updates. */
typealias ReplayListener = kotlinx.coroutines.Job
