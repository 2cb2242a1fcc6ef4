/*
 * Restart lambda that draws the haze icon button again when Compose recomposes its scope.
 */
package restart

import C0.d_2
import app.ui3.ViewUtils
import functions.FinishCallback
import haze.HazeState
import runtime.Composer

/** Recomposes a haze icon button; [kind] 2 is ViewUtils.hazeIconButton. */
class IconButtonRestart(
    private val hazeState: HazeState,
    private val iconRes: Int,
    private val onClick: FinishCallback,
    private val changed: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // The saved changed flags go in with bit 1 set, and the flags argument of invoke is not
        // used.
        ViewUtils.hazeIconButton(hazeState, iconRes, onClick, composer as Composer, d_2.U(changed or 1))
        return Unit
    }
}
