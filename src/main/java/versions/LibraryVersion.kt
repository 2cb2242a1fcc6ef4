package versions

/** A library's name and version, as Firebase's platform info reports them. */
data class LibraryVersion(val libraryName: String, val version: String)
