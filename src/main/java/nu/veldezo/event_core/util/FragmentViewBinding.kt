package nu.veldezo.event_core.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view once per view lifecycle with [bind]; when the view is destroyed,
 * [onDestroy] runs on the old binding and the next read binds the new view.
 */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T, onDestroy: (T) -> Unit = {}): ReadOnlyProperty<Fragment, T> =
    FragmentViewBinding(bind, onDestroy)

private class FragmentViewBinding<T : ViewBinding>(
    private val bind: (View) -> T,
    private val onDestroy: (T) -> Unit,
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val owner = thisRef.viewLifecycleOwner
        return bind(thisRef.requireView()).also { created ->
            binding = created
            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    if (binding === created) binding = null
                    onDestroy(created)
                }
            })
        }
    }
}
