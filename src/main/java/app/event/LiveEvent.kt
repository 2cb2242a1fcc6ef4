package app.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.V_2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Single-shot LiveData: each value set is delivered once, to the first active observer that sees
 * it; observers registered later don't get it again (navigation, dialogs, toasts).
 * [defaults] is the default-arguments mask the decompiled constructor calls pass.
 */
open class LiveEvent<T>(@Suppress("UNUSED_PARAMETER") defaults: Int = 0) : V_2<T>() {
    private val pending = AtomicBoolean(false)
    private val wrappers = HashMap<Observer<in T>, Observer<T>>()

    private fun once(observer: Observer<in T>): Observer<T> = wrappers.getOrPut(observer) {
        Observer { if (pending.compareAndSet(true, false)) observer.onChanged(it) }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) = super.observe(owner, once(observer))

    override fun observeForever(observer: Observer<in T>) = super.observeForever(once(observer))

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = wrappers.remove(observer)
        if (wrapper != null) super.removeObserver(wrapper)
        else {
            super.removeObserver(observer)
            wrappers.entries.removeAll { it.value === observer }
        }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
