/*
 * Sends the validation mail in the ViewModel's scope, with the base class's loading start and stop
 * around the repository call.
 */
package emailvalidation

import android.support.v4.media.session.b_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.sport.SportIdRepository
import kotlinx.coroutines.launch

/** Resends the account's validation mail; [status] turns true once a mail went out. */
class EmailValidationViewModel(private val sportIdRepository: SportIdRepository) : BaseViewModel() {

    private val mutableStatus = MutableLiveData(false)
    val status: LiveData<Boolean> = mutableStatus

    fun sendMail(email: String) {
        viewModelScope.launch {
            startLoading()
            // status becomes true when b_2.s returns non-null for the repository's result, and
            // false otherwise.
            mutableStatus.value = b_2.s(sportIdRepository.sendValidationMail(email)) != null
            stopLoading()
        }
    }
}
