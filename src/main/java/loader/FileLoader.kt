package loader

import keys.FileKey

/** Loads files by key: [onLoaded] gets a map of key to file, [onFailure] the failure. */
fun interface FileLoader {
    fun load(keys: List<FileKey>, onLoaded: (Any?) -> Any?, onFailure: (Any?) -> Any?)
}
