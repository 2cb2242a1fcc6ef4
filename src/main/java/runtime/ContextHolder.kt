package runtime

import android.content.Context

/** Holds the context a hand-wired graph is built from. */
class ContextHolder(@JvmField val context: Context)
