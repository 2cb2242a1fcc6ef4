package qb

import okio.Path

/** R8-merged holder: [m] whether a class-path zip entry is kept as a resource (class files are not). */
object i_2 {
    @JvmStatic
    fun m(path: Path): Boolean = !path.name.endsWith(".class", ignoreCase = true)
}
