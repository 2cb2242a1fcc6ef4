package support

import android.content.Context
import android.content.DialogInterface

/** A dialog button that writes a support mail of the given [kind]. */
class EmailHelperClickListener(
    private val emailHelper: EmailHelper,
    private val kind: Int,
    private val context: Context,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = emailHelper.sendEmail(context, kind)
}
