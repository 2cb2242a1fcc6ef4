package L0

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** observeAsState's effect result: disposing it stops [observer] following [liveData]. */
class a_2(private val liveData: LiveData<Any?>, private val kind: Int, private val observer: Observer<Any?>) :
    DisposableEffectResult {
    override fun dispose() = liveData.removeObserver(observer)
}
