package app.viewmodel2

import android.support.v4.media.session.b_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.p0_2
import app.participants.DelegatingLambda

/**
 * The GPS setup page's state, from location services and the fine-location permission as last
 * read (DelegatingLambda 24); [isEditing] is set when the page is opened from the profile rather
 * than during onboarding.
 */
class GpsSetupViewModel(val isEditing: Boolean = false) : ViewModel() {
    val locationServicesEnabled = MutableLiveData<Boolean?>()
    val locationPermissionGranted = MutableLiveData<Boolean?>()

    @Suppress("UNCHECKED_CAST")
    val gpsEnabledState: LiveData<ProfileSetupState> =
        p0_2.o(b_2.i(locationServicesEnabled, locationPermissionGranted), DelegatingLambda(24, this) as (Any?) -> ProfileSetupState)
}
