/*
 * Logs app events to Firebase Analytics. Each log method builds a params object from show, chat
 * and message data, mostly through AnalyticsParams, and hands it to logEvent. logEvent sends it
 * only when the tracker is not in debug mode and the event's analyticsFlag is 2. The debug flag is
 * read from DebugUtils at construction. The companion maps activities to the screen names used in
 * analytics.
 */
package analytics

import android.content.Context
import android.os.Bundle
import android.text.format.DateUtils
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.internal.measurement.f0_2
import com.google.android.gms.internal.measurement.g0_2
import com.google.android.gms.measurement.internal.a_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.garnoro.close.ui.chat.ChatActivity
import com.garnoro.close.ui.chat.viewer.ImageViewerActivity
import com.garnoro.close.ui.chat.viewer.PurchasesViewerActivity
import com.garnoro.close.ui.chat.viewer.TicketViewerActivity
import com.garnoro.close.ui.chat.viewer.VideoViewerActivity
import com.garnoro.close.ui.chat.viewer.WebPageViewerActivity
import event.AnalyticsEvent
import java.util.Date
import jb.Chat
import jb.ChatMessage
import jb.Show
import jb.SurveyQuestion
import ui.DebugUtils

class AnalyticsTracker {
    @JvmField
    var analytics: FirebaseAnalytics
    @JvmField
    var debug: Boolean

    constructor(context: Context) {
        analytics = FirebaseAnalytics.getInstance(context)
        debug = DebugUtils.isDebug(context)
    }

    /**
     * Delegates to the Context constructor with the application, then replaces both fields with
     * values obtained from the activity itself.
     */
    constructor(activity: FragmentActivity) : this(activity.application) {
        analytics = FirebaseAnalytics.getInstance(activity)
        debug = DebugUtils.isDebug(activity)
        if (debug) {
            analytics.a(false)
        }
    }

    fun logScreenSectionOpen(show: Show, chat: Chat, screenSection: String?) {
        val event = AnalyticsEvent.SCREEN_SECTION_OPEN
        val params = a_2(9).apply {
            AnalyticsParams.addShowParams(this, show)
            AnalyticsParams.addChatParams(this, chat)
            // screenSection may be null and is passed through unchanged.
            x("screenSection", "screen_section", screenSection)
        }
        logEvent(event, params)
    }

    fun logPurchasesOpen(show: Show, chat: Chat, ticketsMessage: ChatMessage) {
        val event = AnalyticsEvent.PURCHASES_OPEN
        // Builds the same keys as AnalyticsParams.createMessageParams, written out inline.
        val params = a_2(9).apply {
            AnalyticsParams.addShowParams(this, show)
            AnalyticsParams.addChatParams(this, chat)
            x("type", "message_type", ticketsMessage.type.toString())
            x("origin", "message_origin", ticketsMessage.origin.toString())
            AnalyticsParams.addDateParams(this, "message", ticketsMessage.date, show.timeZone)
            val now = Date().time
            w((now - ticketsMessage.date.time) / DateUtils.SECOND_IN_MILLIS, "secondsElapsed", "seconds_elapsed")
        }
        logEvent(event, params)
    }

    fun logSurveyValueChange(show: Show, chat: Chat, message: ChatMessage, question: SurveyQuestion, value: String) {
        val event = AnalyticsEvent.SURVEY_VALUE_CHANGE
        // Question fields are added on top of the shared message parameters, so one event carries
        // show, chat, message and answer data.
        val params = AnalyticsParams.createMessageParams(show, chat, message).apply {
            x("question", "question_name", question.name)
            x("questionType", "question_type", question.type.toString())
            x("value", "question_value", value)
        }
        logEvent(event, params)
    }

    fun logVideoStart(show: Show, chat: Chat, message: ChatMessage) {
        val event = AnalyticsEvent.VIDEO_START
        val params = a_2(9).apply {
            AnalyticsParams.addShowParams(this, show)
            AnalyticsParams.addChatParams(this, chat)
            x("type", "message_type", message.type.toString())
            x("origin", "message_origin", message.origin.toString())
            AnalyticsParams.addDateParams(this, "message", message.date, show.timeZone)
            val now = Date().time
            w((now - message.date.time) / DateUtils.SECOND_IN_MILLIS, "secondsElapsed", "seconds_elapsed")
        }
        logEvent(event, params)
    }

    fun logEvent(event: AnalyticsEvent, params: a_2) {
        // Debug mode sends nothing; the disabled property reports the same flag.
        if (!debug) {
            val buildType = "release"
            // Builds a readable event path on staging builds; the result is not used further.
            if (buildType.startsWith("staging") && event.debugFlag == 2) {
                var eventName = "Event/eventName-${event.eventName}/"
                val parameters = ArrayList<String>().apply { addAll(params.b as ArrayList<String>) }
                val fields2 = arrayOf("show-", "showDate-", "showTime-")
                for (field in fields2) {
                    val value = parameters.firstOrNull { it.startsWith(field) }
                    if (value != null) {
                        eventName += "$value/"
                        parameters.remove(value)
                    }
                }
                parameters.joinToString(separator = "/")
            }
            // Events whose analyticsFlag is not 2 are dropped without any error.
            if (event.analyticsFlag == 2) {
                val measurement: f0_2 = analytics.a
                // The event is sent under event.analyticsName, not eventName. params.c_2 must be a
                // Bundle, or the cast throws ClassCastException.
                measurement.b(g0_2(measurement, null, event.analyticsName, params.c_2 as Bundle, false, 2))
            }
        }
    }

    /** True when nothing is sent (debug builds). */
    val disabled: Boolean
        get() = debug

    /**
     * Returns the same instance held in the analytics field.
     */
    val firebaseAnalytics: FirebaseAnalytics
        get() = analytics

    companion object {
        @JvmStatic
        fun getScreenName(activity: FragmentActivity) = screenName(activity)

        @JvmStatic
        fun screenName(activity: FragmentActivity) = when (activity) {
            is ChatActivity -> "ChatSpace"
            is ImageViewerActivity -> "ImageViewer"
            is PurchasesViewerActivity, is TicketViewerActivity -> "PurchasesViewer"
            is VideoViewerActivity -> "VideoViewer"
            is WebPageViewerActivity -> "WebPageViewer"
            else -> activity.localClassName.removeSuffix("Activity")
        }
    }
}
