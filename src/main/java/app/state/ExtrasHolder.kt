package app.state

import androidx.lifecycle.viewmodel.CreationExtras

/** Keeps the creation extras a retained view model was made with, for reading after creation. */
class ExtrasHolder {
    var extras: CreationExtras? = null
}
