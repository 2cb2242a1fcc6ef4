package androidx.appcompat.view.menu

/** A cascading popup's entry for one shown menu (R8 name g): [b] is the menu. */
class g_2(@JvmField val b: MenuBuilder)
