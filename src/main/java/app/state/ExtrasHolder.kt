package app.state

import androidx.lifecycle.viewmodel.CreationExtras

/** Keeps the creation extras a view model was made with, for it to read afterwards. */
class ExtrasHolder {
    var extras: CreationExtras? = null
}
