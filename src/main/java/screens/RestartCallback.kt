package screens

import C0.d_2
import app.ui3.ViewUtils
import runtime.Composer
import ui.ModifierRoot

/** Recomposes the screen parts of ViewUtils; [kind] 0 is the disclaimer text. */
class RestartCallback(private val modifier: ModifierRoot?, private val changed: Int, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        ViewUtils.disclaimerText(modifier, composer as Composer, d_2.U(changed or 1))
        return Unit
    }
}
