package channel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/** The selected event's chat channel: the user is registered with the Close channel of the event. */
class ChannelViewModel(application: Application) : AndroidViewModel(application) {
    val context: Context get() = getApplication()

    /** The Close channel the user is registered for; null until a registration succeeds. */
    val channel = MutableLiveData<String?>()
}
