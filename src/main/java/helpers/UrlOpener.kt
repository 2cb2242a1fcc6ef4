package helpers

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/** Opens web links in a Custom Tab (the browser, where none supports them). */
object UrlOpener {
    fun openUrlInCustomTab(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        try {
            CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
