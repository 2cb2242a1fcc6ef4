package app.ui2

import androidx.lifecycle.MutableLiveData

/** Empties the list [liveData] holds (on the main thread). */
fun clearLiveList(liveData: MutableLiveData<out List<Any?>>) {
  @Suppress("UNCHECKED_CAST")
  (liveData as MutableLiveData<List<Any?>>).value = emptyList()
}
