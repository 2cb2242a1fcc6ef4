package home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A ViewModel without dependencies, created by the DI graph (SwitchingProvider). */
class HomeViewModel : ViewModel() {
    /** The events overview's rows: the overview, then the profile prompt when it shows. */
    val items = MutableLiveData<List<Any>>(emptyList())
}
