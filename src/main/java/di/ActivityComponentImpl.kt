package di

import android.app.Activity
import viewmodel.ViewModelEntryPoint

/** An activity's component: the application component, the activity's retained component and the activity. */
class ActivityComponentImpl(val appComponent: Any, val retainedComponent: Any, val activity: Activity) : ViewModelEntryPoint {
    /** The keys of the ViewModels the graph creates; the application component knows them. */
    override fun viewModelKeys(): Map<*, Boolean> = (appComponent as ViewModelEntryPoint).viewModelKeys()
}
