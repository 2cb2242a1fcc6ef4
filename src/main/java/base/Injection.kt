package base

import androidx.fragment.app.Fragment
import dagger.MembersInjector
import dagger.hilt.internal.GeneratedComponentManager
import entrypoints.EntryPointAccessors

/**
 * Has the component of the fragment's activity (or else of the application) set the fragment's
 * members. Without a component there is nothing to inject from, and the fragment is left as it is.
 */
internal fun injectMembers(fragment: Fragment) {
    val activity = fragment.requireActivity()
    val holder = activity as? GeneratedComponentManager<*> ?: activity.application as? GeneratedComponentManager<*> ?: return
    @Suppress("UNCHECKED_CAST")
    (EntryPointAccessors.get(MembersInjector::class.java, holder) as MembersInjector<Any>).injectMembers(fragment)
}
