package factories

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import base.graphViewModelFactory

/** The ViewModel factory for an activity's screens: the graph's ViewModels, every other class by [delegate]. */
object ViewModelFactories {
    fun create(activity: Activity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        graphViewModelFactory(activity.application, delegate)
}
