package components

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.internal.GeneratedComponentManager
import di.ActivityComponentImpl
import viewmodel.RetainedComponentFactory

/**
 * Creates and keeps a component for an activity. An activity's manager has the retained manager
 * as [parent]; the retained manager has the activity itself as parent and keeps its component in
 * the activity's ViewModelStore ([owner]) so it outlives configuration changes.
 */
class ActivityComponentManager(val parent: Any, val owner: ComponentActivity) : GeneratedComponentManager<Any> {

    constructor(activity: ComponentActivity) : this(ActivityComponentManager(activity, activity), activity)

    @Volatile
    private var component: Any? = null

    override fun generatedComponent(): Any =
        component ?: synchronized(this) { component ?: createComponent().also { component = it } }

    private fun createComponent(): Any = when (parent) {
        is ActivityComponentManager -> {
            val application = owner.application
            check(application is GeneratedComponentManager<*>) {
                "Hilt Activity must be attached to an @HiltAndroidApp Application. Found: ${application.javaClass}"
            }
            ActivityComponentImpl(application.generatedComponent(), parent.generatedComponent(), owner)
        }
        else -> ViewModelProvider(owner, RetainedComponentFactory(1, parent as ComponentActivity))[ImageService::class.java].component
    }
}
