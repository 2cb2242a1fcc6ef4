package items

import androidx.lifecycle.LiveData

/** A list row whose shown content is observed. */
class ItemWrapper(val content: LiveData<*>)
