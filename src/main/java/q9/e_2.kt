package q9

import java.io.File
import okio.Path
import okio.Path.Companion.toOkioPath

/** R8-merged holder: [j] a file as an okio path. */
object e_2 {
    @JvmStatic
    fun j(file: File): Path = file.toOkioPath()
}
