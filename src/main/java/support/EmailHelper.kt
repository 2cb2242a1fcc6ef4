package support

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import javax.inject.Inject
import nu.veldezo.event_core.data.model.Profile

/** Writes the app's support e-mails in the user's mail app. */
class EmailHelper @Inject constructor() {

    /** A feedback mail that names the app version, the device and, when known, the profile. */
    fun sendFeedback(context: Context, profile: Profile?) {
        val details = listOfNotNull(
            "App: ${context.packageName} ${versionName(context)}",
            "Device: ${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}",
            profile?.let { "Profile: ${it.id} ${it.fullName()}".trimEnd() },
        ).joinToString("\n")
        compose(context, "Feedback", "\n\n$details")
    }

    /** A plain mail to support; [kind] names the topic. */
    fun sendEmail(context: Context, kind: Int) = compose(context, if (kind == 3) "Question" else "Support", "")

    private fun compose(context: Context, subject: String, body: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$SUPPORT_ADDRESS"))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    private fun versionName(context: Context): String =
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull().orEmpty()

    private companion object {
        const val SUPPORT_ADDRESS = "support@veldezo.nu"
    }
}
