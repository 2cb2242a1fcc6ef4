package base

import androidx.fragment.app.Fragment
import dagger.MembersInjector
import entrypoints.EntryPointAccessors

/** Has the component of the fragment's activity set the fragment's members. */
internal fun injectMembers(fragment: Fragment) {
    @Suppress("UNCHECKED_CAST")
    (EntryPointAccessors.get(MembersInjector::class.java, fragment.requireActivity()) as MembersInjector<Any>)
        .injectMembers(fragment)
}
