package androidx.camera.core

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

/** The view-binding delegate and observer helpers of [c] under their readable names. */
object FragmentDelegates {
    @JvmStatic
    fun <T> viewBindingDelegate(fragment: Fragment, bind: (View) -> T, onDestroy: (T) -> Any? = {}) = c.X(fragment, bind, onDestroy)

    @JvmStatic
    fun <T : Any> collectWithLifecycle(liveData: LiveData<out T?>, owner: LifecycleOwner, block: (T) -> Any?) = c.C(liveData, owner, block)
}
