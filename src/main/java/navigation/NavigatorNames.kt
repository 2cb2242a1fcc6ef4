package navigation

/** The annotation that names a Navigator. */
typealias NavigatorName = androidx.navigation.Navigator.Name

object NavigatorNames {
    /** Each Navigator class's @Navigator.Name, read once. */
    @JvmField val cache = HashMap<Class<*>, String>()
}
