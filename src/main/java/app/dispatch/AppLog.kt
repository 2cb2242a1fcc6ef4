package app.dispatch

import timber.log.Timber

/** The app's log; [tree] reports through the planted Timber trees. */
object AppLog {
    class Tree {
        fun report(message: String) = Timber.e(message)
    }

    @JvmField
    val tree = Tree()
}
