package keys

/** The key of one file: its type's name and the uuid of what it belongs to. */
data class FileKey(val type: String, val uuid: String)
