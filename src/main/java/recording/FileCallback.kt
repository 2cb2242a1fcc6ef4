package recording

import java.io.File

/** Told when a recording's file is written. */
interface FileCallback {
    fun onFileReady(file: File)
}
