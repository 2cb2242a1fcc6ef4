package di

import android.app.Activity
import dagger.MembersInjector
import viewmodel.ViewModelEntryPoint

/**
 * An activity's component: the application component, the activity's retained component and the
 * activity. The application component knows the graph's ViewModel keys and sets the members of the
 * activity's fragments.
 */
class ActivityComponentImpl(val appComponent: Any, val retainedComponent: Any, val activity: Activity) :
    ViewModelEntryPoint, MembersInjector<Any> {

    override fun viewModelKeys(): Map<*, Boolean> = (appComponent as ViewModelEntryPoint).viewModelKeys()

    @Suppress("UNCHECKED_CAST")
    override fun injectMembers(instance: Any) = (appComponent as MembersInjector<Any>).injectMembers(instance)
}
