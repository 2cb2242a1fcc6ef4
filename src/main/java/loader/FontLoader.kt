package loader

import android.content.Context

/** Loads fonts for Compose text from the resources of [context] (the application's). */
class FontLoader {
    var context: Context? = null
}
