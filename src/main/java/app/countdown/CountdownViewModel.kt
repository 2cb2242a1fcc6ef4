/*
 * Holds the time at which the view model was created and exposes a finished flag, whose mutable
 * side is public so other code can set it.
 */
package app.countdown

import selfie.TemplateService

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.time.LocalDateTime

class CountdownViewModel(val useCase: TemplateService) : ViewModel() {
    val endTime: LocalDateTime = LocalDateTime.now()
    val mutableFinished = MutableLiveData<Boolean>()
    val finished: LiveData<Boolean> = mutableFinished
}
