package androidx.appcompat.view.menu

import android.os.Handler

/** A cascading menu popup (R8 name h): [g] runs the submenu hover tasks, [i] lists the shown menus, outermost first. */
class h_2(@JvmField val g: Handler) {
    @JvmField
    val i = ArrayList<g_2>()
}
