package app.media

import coil.disk.DiskCache
import kotlinx.coroutines.CoroutineDispatcher
import okio.FileSystem
import okio.Path

/** The image loader's disk cache: Coil's cache of [maxSize] bytes in [directory], cleaned up on [cleanupDispatcher]. */
class TemplateService(
    maxSize: Long,
    cleanupDispatcher: CoroutineDispatcher,
    fileSystem: FileSystem,
    directory: Path,
) : DiskCache by DiskCache.Builder()
    .directory(directory)
    .fileSystem(fileSystem)
    .maxSizeBytes(maxSize)
    .cleanupDispatcher(cleanupDispatcher)
    .build()
