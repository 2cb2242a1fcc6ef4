package delegates

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

object FragmentDelegates {
    /** The owner producer `{ fragment }` of a fragment-scoped view model. */
    @JvmStatic
    fun lazyFor(fragment: Fragment): () -> Fragment = { fragment }

    @JvmStatic
    fun lazyOf(fragment: Fragment): () -> Fragment = lazyFor(fragment)

    @JvmStatic
    fun fragmentLazy(fragment: Fragment): () -> Fragment = lazyFor(fragment)

    /** The fragment's view binding, made by [bind] from its view and dropped when the view goes. */
    @JvmStatic
    fun <T : ViewBinding> viewBindingDelegate(fragment: Fragment, bind: (View) -> T, onDestroyView: (T) -> Any?): ReadOnlyProperty<Fragment, T> =
        ViewBindingProperty(fragment, bind, onDestroyView)

    /** Collects [flow] into [collector] while [owner] is at least started. */
    @JvmStatic
    fun <T> collectWithLifecycle(flow: Flow<T>, owner: LifecycleOwner, collector: FlowCollector<T>) {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect(collector) }
        }
    }

    private class ViewBindingProperty<T : ViewBinding>(
        fragment: Fragment,
        private val bind: (View) -> T,
        private val onDestroyView: (T) -> Any?,
    ) : ReadOnlyProperty<Fragment, T> {
        private var binding: T? = null

        init {
            fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
                        viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                            override fun onDestroy(owner: LifecycleOwner) {
                                binding?.let(onDestroyView)
                                binding = null
                            }
                        })
                    }
                }
            })
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            binding ?: bind(thisRef.requireView()).also { binding = it }
    }
}
