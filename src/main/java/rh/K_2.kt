package rh

import okio.FileSystem
import okio.Path

/** The zip archive at [zipPath] on [fileSystem] as a file system of the entries in [index]. */
fun K_2(zipPath: Path, fileSystem: FileSystem, index: Map<Path, sh.f>): FileSystem =
    sh.ZipEntries.open(zipPath, fileSystem, index.keys)
