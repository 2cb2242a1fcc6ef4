package app.viewmodel2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import he.FragmentProfileSetupStartNumberBinding
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment
import qf.StartNumberViewModel

/** The start-number step's view model, held by the setup host (the page's parent). */
internal fun ProfileSetupStartNumberFragment.startNumberViewModel() =
    ViewModelProvider(requireParentFragment())[StartNumberViewModel::class.java]

/** The views of the step (a second binding over its shown layout). */
internal fun ProfileSetupStartNumberFragment.views() = FragmentProfileSetupStartNumberBinding.bind(requireView())

/**
 * The start-number step's value callbacks; [kind]: 0 the typed text, 1 validity, 2 the message,
 * 3 loading, 4 the start number.
 */
class ProfileSetupStartNumberCallback(private val fragment: ProfileSetupStartNumberFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.startNumberViewModel().onStartNumberChanged(value as String)
            1 -> fragment.views().saveButton.isEnabled = value as Boolean
            2 -> fragment.views().startNumberInput.input.error = (value as Int?)?.let(fragment::getString)
            3 -> {
                val views = fragment.views()
                views.saveButton.isEnabled = value != true && fragment.startNumberViewModel().valid.value == true
                views.startNumberInput.input.isEnabled = value != true
            }
            else -> {
                val input = fragment.views().startNumberInput.input
                if (input.text?.toString()?.trim() != value) input.setText(value as String?)
            }
        }
    }
}

/** The start-number step's clicks; [kind] 0 the card (focuses the input), 1 save. */
class ProfileSetupStartNumberClickListener(private val fragment: ProfileSetupStartNumberFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            val input = fragment.views().startNumberInput.input
            input.isVisible = true
            input.requestFocus()
            (fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        } else {
            fragment.startNumberViewModel().save()
        }
    }
}
