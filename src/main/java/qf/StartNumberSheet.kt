/*
 * Connects the start-number sheet's views to its StartNumberViewModel. One callback class, chosen
 * by kind, either passes the typed text into the ViewModel or applies a LiveData value to the
 * views. One click-listener class handles taps on the card, save and remove. Both reach the views
 * through a new binding over the sheet's current view, so they may run only while that view
 * exists, because requireView throws otherwise.
 */
package qf

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import app.chat.binder.DialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import nu.veldezo.event_core.R
import he.FragmentProfileStartNumberBottomSheetBinding
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment

/** The sheet's own StartNumberViewModel (the one its sheetViewModel property holds). */
internal fun ProfileStartNumberBottomSheetFragment.startNumberViewModel() = viewModels<StartNumberViewModel>().value

/** The sheet's views (a second binding over its shown layout). */
internal fun ProfileStartNumberBottomSheetFragment.views() = FragmentProfileStartNumberBottomSheetBinding.bind(requireView())

/**
 * The sheet's value callbacks; [kind]: 0 the typed text, 1 validity, 2 the message, 3 loading
 * (spinner instead of the card), 4 the start number.
 */
class StartNumberSheetCallback(private val sheet: ProfileStartNumberBottomSheetFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> sheet.startNumberViewModel().onStartNumberChanged(value as String)
            1 -> sheet.views().saveButton.isEnabled = value as Boolean
            // A null message id clears the input's error, and any other id is resolved to the
            // sheet's string.
            2 -> sheet.views().startNumberInput.input.error = (value as Int?)?.let(sheet::getString)
            3 -> {
                val views = sheet.views()
                val loading = value == true
                views.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
                views.cardContainer.visibility = if (loading) View.GONE else View.VISIBLE
                // Save is enabled only when nothing is loading and the ViewModel's current input
                // is valid. For this it reads valid again instead of relying on the last value
                // kind 1 applied.
                views.saveButton.isEnabled = !loading && sheet.startNumberViewModel().valid.value == true
            }
            else -> {
                sheet.views().removeButton.visibility = if (value == null) View.GONE else View.VISIBLE
                val input = sheet.views().startNumberInput.input
                // The text is replaced only when it differs from the trimmed input. For example, a
                // value of "12" does not overwrite a typed "12 ", so echoing back what the user
                // typed leaves the field and its cursor alone.
                if (input.text?.toString()?.trim() != value) input.setText(value as String?)
            }
        }
    }
}

/** The sheet's clicks; [kind] 0 the card (focuses the input), 1 save, 2 remove (after a confirmation: DialogClickListener 8). */
class StartNumberSheetClickListener(private val sheet: ProfileStartNumberBottomSheetFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 2) {
            MaterialAlertDialogBuilder(sheet.requireContext())
                .setMessage(R.string.shop8_start_number_remove_confirm)
                .setPositiveButton(R.string.shop8_start_number_remove, DialogClickListener(8, sheet))
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        } else if (kind == 0) {
            val input = sheet.views().startNumberInput.input
            input.requestFocus()
            (sheet.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        } else {
            sheet.startNumberViewModel().save()
        }
    }
}
