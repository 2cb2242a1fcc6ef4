package app.events

import androidx.lifecycle.Observer as LiveDataObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * LiveData whose values are handed to observers as one-off events.
 * A non-null value is cleared right after it is set when [sticky] is true,
 * and after it has been dispatched to an observer when [sticky] is false.
 */
abstract class EventLiveData(val sticky: Boolean = true) : LiveData<Any?>(null) {

    private val wrappers = mutableMapOf<Observer<in Any?>, Observer<in Any?>>()

    /**
     * Passes [value] on to [observer]; `false` and null are not delivered.
     */
    private fun dispatchEvent(observer: Observer<in Any?>, value: Any?) {
      when (value) {
        is Boolean ->
          if (value)
            observer.onChanged(value)
        null -> return
        else -> observer.onChanged(value)
      }

      // A non-sticky value is cleared after its first delivery, so observers that come later see
      // null.
      if (!sticky && value != null) {
        super.setValue(null)
      }
    }

    final override fun observe(
      owner: LifecycleOwner,
      observer: Observer<in Any?>
    ) {
      val wrapper = LiveDataObserver<Any?> { value ->
        dispatchEvent(observer, value)
      }
      wrappers[observer] = wrapper
      super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in Any?>) {
      val wrapper = wrappers.remove(observer)
      if (wrapper == null) wrappers.values.remove(observer)
      super.removeObserver(wrapper ?: observer)
    }

    public override fun setValue(value: Any?) {
      super.setValue(value)

      // Clearing right away means an observer that attaches later sees null and gets nothing. Only
      // observers active during the set receive the value.
      if (value != null && sticky) {
        super.setValue(null)
      }
    }
  
    companion object {
      /** Hands a value that [source] emitted on to [target] as an event. */
      fun forward(@Suppress("UNUSED_PARAMETER") source: LiveData<*>, target: EventLiveData, value: Any?) {
        target.value = value
      }
    }
  }
