package viewcommands

import android.view.View

/** A command run against a view; returns whether it was handled. */
fun interface ViewCommand {
    fun advancePage(view: View): Boolean
}
