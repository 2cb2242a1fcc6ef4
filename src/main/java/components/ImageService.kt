package components

import androidx.lifecycle.ViewModel
import app.wrapper.MultiAdapter

/** Keeps an activity's retained component and its creation-extras holder across configuration changes. */
class ImageService(val component: Any, val holder: MultiAdapter) : ViewModel()
