package app.viewmodel2

import android.support.v4.media.session.b_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.p0_2
import app.participants.DelegatingLambda

/**
 * The GPS setup page's state, from the location and background-location permissions; [isEditing]
 * is set when the page is opened from the profile rather than during onboarding.
 */
class GpsSetupViewModel(val isEditing: Boolean = false) : ViewModel() {
    val locationPermissionGranted = MutableLiveData<Boolean?>()
    val backgroundPermissionGranted = MutableLiveData<Boolean?>()

    @Suppress("UNCHECKED_CAST")
    val state: LiveData<ProfileSetupState> =
        p0_2.o(b_2.i(locationPermissionGranted, backgroundPermissionGranted), DelegatingLambda(24, this) as (Any?) -> ProfileSetupState)
}
