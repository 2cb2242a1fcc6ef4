package h2

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand

/** AccessibilityViewCommand as R8 left it: k(view) performs the action (the arguments aren't read). */
interface n_2 : AccessibilityViewCommand {
    fun k(view: View): Boolean

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean = k(view)
}
