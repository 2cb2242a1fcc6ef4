package sh

import okio.Path

/** A zip central directory entry: its path [a] and the offset of its local header [g]. */
class f(@JvmField val a: Path, @JvmField val g: Long)
