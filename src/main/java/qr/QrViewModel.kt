package qr

import analytics.AnalyticsEvent
import analytics.AnalyticsSender
import android.content.Intent
import androidx.lifecycle.ViewModel
import app.events.MutableEventLiveData
import org.koin.core.context.GlobalContext

/** The profile QR sheet: its analytics and the share of the shown code. */
class QrViewModel : ViewModel() {
    val analytics = QrAnalytics(GlobalContext.get().get())

    val shareEvent = MutableEventLiveData<Intent>()

    /** Shares the QR code's text, which the app's QR scanner opens as the profile. */
    fun share(code: String) {
        analytics.track("show_qr_click_share")
        shareEvent.value = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, code)
    }

    class QrAnalytics(private val sender: AnalyticsSender) {
        fun track(name: String) = sender.track(AnalyticsEvent(name))
    }
}
