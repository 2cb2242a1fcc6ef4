package feedback

import android.content.Context
import android.content.DialogInterface
import nu.veldezo.event_core.data.model.Profile
import support.EmailHelper

/** The feedback dialog's send button: a feedback mail with the (possibly absent) profile. */
class FeedbackClickListener(
    private val emailHelper: EmailHelper,
    private val context: Context,
    private val profile: Profile?,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = emailHelper.sendFeedback(context, profile)
}
