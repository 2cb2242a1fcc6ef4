// Stand-in for the Close chat SDK's channel ViewModel (the SDK is not served): the channel's failures for its screen.
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import failure.Failure

class ChannelViewModel : ViewModel() {
    val failures = Failures()

    /** The failures to show, handed on from any thread. */
    class Failures : MutableLiveData<Failure>() {
        fun post(failure: Failure) = postValue(failure)
    }
}
