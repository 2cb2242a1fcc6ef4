package sh

import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath

/** The class path as a file system: resources of [c_2], read through [d]. */
class e_2(@JvmField val c_2: ClassLoader, @JvmField val d: FileSystem) {
    companion object {
        /** The root of every class-path entry. */
        @JvmField
        val f: Path = "/".toPath()
    }
}
