package app.profilesetup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Shared by every step of the profile setup graph; each step calls nextStep() to move the one
 * flow forward. With "isEditing" set, a single step is edited and continuing ends the flow.
 */
class ProfileSetupViewModel(private val handle: SavedStateHandle) : ViewModel() {

    val isEditing: Boolean = handle.get<Boolean>("isEditing") ?: false

    private val mutableStep = MutableLiveData(handle.get<Int>(KEY_STEP) ?: 0)
    val step: LiveData<Int> = mutableStep

    private val mutableFinished = MutableLiveData(false)
    val finished: LiveData<Boolean> = mutableFinished

    fun nextStep() {
        if (isEditing) {
            mutableFinished.value = true
            return
        }
        val next = (mutableStep.value ?: 0) + 1
        handle[KEY_STEP] = next
        mutableStep.value = next
    }

    /** A true editing argument ends the flow after this step instead of moving on. */
    fun continueSetup(editing: Boolean?) {
        if (editing == true) mutableFinished.value = true else nextStep()
    }

    private companion object {
        const val KEY_STEP = "step"
    }
}
