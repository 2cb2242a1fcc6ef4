package scheduler

/** A named task of a [queue] (the queue's name). */
abstract class ScheduledTask(@JvmField val name: String) : Runnable {
    @JvmField var queue: String? = null
}
