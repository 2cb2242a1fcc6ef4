/*
 * Gives focus to a FocusTarget through its requester and can then move focus on through its
 * FocusManager. Integer direction codes are mapped to Compose FocusDirection values.
 */
package focus

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusDirection

object FocusOps {
    @JvmStatic
    fun requestFocus(target: FocusTarget): Boolean {
        target.requester.requestFocus()
        // Returns true without checking what the request did.
        return true
    }

    /** Focuses [target], then moves focus on in [direction] (FocusDirection's value: 1 next … 7 enter, 8 exit). */
    @OptIn(ExperimentalComposeUiApi::class)
    @JvmStatic
    fun moveFocus(target: FocusTarget, direction: Int, mode: FocusMode): Boolean {
        // Codes 1 to 7 map in order, so 3 gives Left; any other code, including 8, gives Exit.
        val focusDirection = when (direction) {
            1 -> FocusDirection.Next
            2 -> FocusDirection.Previous
            3 -> FocusDirection.Left
            4 -> FocusDirection.Right
            5 -> FocusDirection.Up
            6 -> FocusDirection.Down
            7 -> FocusDirection.Enter
            else -> FocusDirection.Exit
        }
        // Requests focus first so that the move starts from this target.
        target.requester.requestFocus()
        // The result is the focus manager's answer: true only when focus actually moved.
        return target.focusManager.moveFocus(focusDirection)
    }
}
