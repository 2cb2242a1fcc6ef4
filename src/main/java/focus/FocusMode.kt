package focus

/** How focus is moved on from a target that can't take it. */
enum class FocusMode { DEFAULT }
