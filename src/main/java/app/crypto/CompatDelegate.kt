package app.crypto

import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder

/** The part of an activity's compat delegate the action menu talks to: its window. */
class CompatDelegate(@JvmField val window: Window) {
    /** The action menu closed: the window's callback hears of it as a closed support action bar panel (108). */
    fun closeActionMenu(menu: MenuBuilder) {
        window.callback?.onPanelClosed(108, menu)
    }
}
