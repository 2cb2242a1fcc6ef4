package app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A view model with a loading state its screen can show. */
abstract class BaseViewModel : ViewModel() {
    private val mutableLoading = MutableLiveData(false)
    open val loading: LiveData<Boolean> = mutableLoading

    fun startLoading() = mutableLoading.postValue(true)

    fun stopLoading() = mutableLoading.postValue(false)
}
