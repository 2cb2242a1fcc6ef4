package nu.veldezo.event_core.feature.main

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import logging.LogTrees

/** Asks Google Play for the in-app review flow once, when first created, and launches it. */
class InAppReviewDelegate(activity: Activity) {
    init {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) manager.launchReviewFlow(activity, request.result)
            else LogTrees.logDebug("In-app review not available: %s", request.exception.toString())
        }
    }
}
