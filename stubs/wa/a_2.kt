// Stands in for landscapist's ImagePluginComponent (R8 name wa.a_2): the image plugins an image composable applies.
package wa

class a_2(@JvmField val a: MutableList<Any?>)
