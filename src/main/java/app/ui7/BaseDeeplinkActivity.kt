/*
 * Base activity that logs a screen view on each resume, lets fragments consume back presses, and,
 * when the window gains focus just after the app opens, looks in the clipboard for a deeplink. A
 * newer clipboard link is saved to preferences or dropped depending on the intent, a start or
 * resume event is logged from the saved link, and HomeActivity is relaunched with the link. The
 * CloseChannelController open and created flags gate this work and are reset at its end, while
 * navigated keeps later focus gains from navigating again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui7

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import analytics.AnalyticsTracker
import analytics.UserAnalytics
import accesscode.AccessCodeOrigin
import androidx.appcompat.app.AppCompatActivity as CompatActivity
import app.dispatch.DeepLinkNavigator
import com.google.android.gms.internal.measurement.g0_2
import com.thecloseapp.close.channel.sdk.CloseChannelController
import event.AnalyticsEvent
import fragments.BackPressListener
import home.HomeActivity
import prefs.getAppPreferences

public abstract class BaseDeeplinkActivity : CompatActivity() {

    /**
     * Set in onResume; since it is lateinit, calling getTracker before the first onResume throws.
     */
    private lateinit var tracker: AnalyticsTracker

    @Volatile
    var resumed = true

    @Volatile
    var navigated = false

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets the focus handler read the data and extras of the
        // newest launch.
        setIntent(intent)
    }

    override fun onBackPressed() {
        // Fragments are asked in order and the first whose onBackPressed returns true consumes the
        // event; if none does, the default back handling runs.
        supportFragmentManager.fragments
            .filterIsInstance<BackPressListener>()
            .firstOrNull { it.onBackPressed() }
            ?: super.onBackPressed()
    }

    final override fun onPostResume() {
        super.onPostResume()

        resumed = true
    }

    final override fun onPause() {
        super.onPause()

        resumed = false
    }

    final override fun onResume() {
        super.onResume()

        // A new tracker is made on every resume, before getTracker is used below.
        tracker = AnalyticsTracker(this)

        val analyticsTracker = getTracker()
        val screenName = AnalyticsTracker.getScreenName(this)
        // When the tracker is disabled no screen view is sent; otherwise the screen name and this
        // class's simple name go into the event bundle.
        if (!analyticsTracker.disabled) {
            val bundle = Bundle()
            bundle.putString("screen_name", screenName)
            bundle.putString("screen_class", javaClass.simpleName)
            val measurement = analyticsTracker.firebaseAnalytics.a
            measurement.b(g0_2(measurement, null, "screen_view", bundle, false, 2))
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus && !navigated) {
            if (CloseChannelController.isJustOpened) {
                // check clipboard
                val lastClipboardText = getAppPreferences().getString("com.garnoro.close.LAST_SHARED_DEEPLINK_URL", null)
                // Only the first clip item's text is read; a SecurityException from the clipboard
                // is treated as no text.
                val clipboard = try {
                    val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
                    clipboard?.primaryClip?.getItemAt(0)?.text?.toString()
                } catch (e: SecurityException) {
                    null
                }

                // R.string.close_deeplink_scheme
                val closeappCode = resources.getString(2132017280)
                // R.string.close_deeplink_domain
                val deeplinkUrl = resources.getString(2132017279)
                // Takes the first match of an http, https or app-scheme URL on the deeplink
                // domain; clipboard text without such a link gives null.
                var currDeeplink: String? = clipboard?.let {
                    "(https?|$closeappCode)?://$deeplinkUrl/[-A-Za-z0-9+&amp;@#/%?=~_()|!:,.]*[-A-Za-z0-9+&amp;@#/%=~_()|]"
                        .toRegex(RegexOption.IGNORE_CASE).find(it)?.groupValues?.get(0)
                }

                // newer clipboard deeplink found
                if (currDeeplink != null && currDeeplink != lastClipboardText) {
                    val url = intent?.extras?.getString("url")
                    val uri = intent.data ?: url?.let { Uri.parse(it) }
                    // The clipboard link is only used when the intent carries no data, no url
                    // extra and no navigation path.
                    if (uri == null && intent.getStringExtra("com.garnoro.close.EXTRA_NAVIGATION_PATH") == null) {
                        val segments = Uri.parse(currDeeplink).path?.split("/")
                        // A path such as /app/x splits into "", "app", "x", so segments[1] is app;
                        // the saved deeplink is cleared but currDeeplink stays set, so navigation
                        // below still runs.
                        if (segments != null && segments.size > 1 && segments[1] == "app") {
                            DeepLinkNavigator.clearDeeplink(this)
                        } else {
                            // Any other path is saved as the pending deeplink, with CLIPBOARD as
                            // its origin and its query string.
                            getAppPreferences().edit()
                                .putString("com.garnoro.close.DEEPLINK_URL", currDeeplink)
                                .putString("com.garnoro.close.DEEPLINK_TYPE", AccessCodeOrigin.CLIPBOARD.name)
                                .putString("com.garnoro.close.DEEPLINK_QUERY", Uri.parse(currDeeplink).query)
                                .apply()
                        }
                    } else {
                        // the app was opened from a link or a navigation path, which takes precedence
                        DeepLinkNavigator.clearDeeplink(this)
                        currDeeplink = null
                    }
                } else {
                    currDeeplink = null
                }

                if (CloseChannelController.isJustOpened) {
                    val lastDeeplink = getAppPreferences().getString("com.garnoro.close.DEEPLINK_URL", null)
                    // A stored type name that matches no AccessCodeOrigin maps to null and is
                    // logged like a plain start or resume.
                    val lastDeeplinkType = getAppPreferences().getString("com.garnoro.close.DEEPLINK_TYPE", null)
                        ?.let { type -> AccessCodeOrigin.values().firstOrNull { type == it.name } }

                    // isJustCreated picks the start events; otherwise the matching resume events
                    // are logged.
                    if (CloseChannelController.isJustCreated) {
                        if (lastDeeplinkType == null || lastDeeplink == null) {
                            // simple open app
                            getTracker().logEvent(AnalyticsEvent.APP_START, UserAnalytics().params)
                        } else if (lastDeeplinkType == AccessCodeOrigin.LINK) {
                            // open app from external deeplink
                            getTracker().logEvent(AnalyticsEvent.APP_START_FROM_LINK, UserAnalytics()
                                .apply { params.linkUrl = lastDeeplink }.params)
                        } else if (lastDeeplinkType == AccessCodeOrigin.CLIPBOARD) {
                            getTracker().logEvent(AnalyticsEvent.APP_START_WITH_CLIPBOARD, UserAnalytics()
                                .apply { params.linkUrl = lastDeeplink }.params)
                        }
                    } else if (!CloseChannelController.isJustCreated) {
                        if (lastDeeplinkType == null || lastDeeplink == null) {
                            // simple resume app
                            getTracker().logEvent(AnalyticsEvent.APP_RESUME, UserAnalytics().params)
                        } else if (lastDeeplinkType == AccessCodeOrigin.LINK) {
                            // resume app from external deeplink
                            getTracker().logEvent(AnalyticsEvent.APP_RESUME_FROM_LINK, UserAnalytics()
                                .apply { params.linkUrl = lastDeeplink }.params)
                        } else if (lastDeeplinkType == AccessCodeOrigin.CLIPBOARD) {
                            getTracker().logEvent(AnalyticsEvent.APP_RESUME_WITH_CLIPBOARD, UserAnalytics()
                                .apply { params.linkUrl = lastDeeplink }.params)
                        }
                    }
                }

                if (currDeeplink != null) {
                    // Marked before launching so later focus gains on this activity skip the whole
                    // clipboard check.
                    navigated = true

                    Intent(baseContext, HomeActivity::class.java)
                        .putExtra("url", currDeeplink)
                        .apply {
                            // NEW_TASK with CLEAR_TASK removes the existing task, so HomeActivity
                            // starts as its root with the link in its url extra.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }.also {
                            baseContext.startActivity(it)
                        }
                }

                // Resetting the open and created flags keeps this block from running on later
                // focus gains unless they are set again.
                CloseChannelController.getInstance(application).resetOpenAndCreatedValues()
            }
        }
    }

    fun getTracker() = tracker
}
