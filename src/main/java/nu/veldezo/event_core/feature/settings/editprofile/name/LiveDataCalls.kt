package nu.veldezo.event_core.feature.settings.editprofile.name

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes this LiveData for the lifetime of [owner] (the name the screen calls it by). */
internal fun <T> LiveData<T>.f(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)
