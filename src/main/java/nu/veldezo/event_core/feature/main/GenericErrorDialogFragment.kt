package nu.veldezo.event_core.feature.main

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import nu.veldezo.event_core.R

/** The generic error screen (R.id.generic_error) the main screen opens for errors that need a dialog. */
class GenericErrorDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.generic_error_title)
            .setMessage(R.string.generic_error_message)
            .setPositiveButton(R.string.ok_button, null)
            .create()
}
