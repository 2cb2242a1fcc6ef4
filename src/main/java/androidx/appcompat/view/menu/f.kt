package androidx.appcompat.view.menu

import android.view.MenuItem

/**
 * The submenu hover task (R8 name f): the menu shown after the hovered one is closed, then an
 * enabled item with a submenu opens it.
 */
class f(
    private val popup: Any,
    private val next: g_2?,
    private val item: MenuItem,
    private val menu: MenuBuilder,
    private val flags: Int,
) : Runnable {
    override fun run() {
        next?.b?.close(false)
        if (item.isEnabled && item.hasSubMenu()) {
            menu.performItemAction(item, flags)
        }
    }
}
