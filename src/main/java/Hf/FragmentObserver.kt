package Hf

import androidx.lifecycle.Observer
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment
import qf.startNumberViewModel

/**
 * Observer of a screen's shared results; [kind] 24: the start number stored on the profile fills
 * the start-number sheet while nothing is typed yet.
 */
class FragmentObserver(private val kind: Int, private val target: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val sheet = target as ProfileStartNumberBottomSheetFragment
        val viewModel = sheet.startNumberViewModel()
        if (value is String && viewModel.startNumber.value.isNullOrEmpty()) viewModel.onStartNumberChanged(value)
    }
}
