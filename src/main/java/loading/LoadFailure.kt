package loading

import image.ImageKey

/** An image of the chat that could not be loaded. */
class LoadFailure(val key: ImageKey, val cause: Throwable)
