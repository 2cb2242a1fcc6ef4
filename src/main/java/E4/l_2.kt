package E4

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger

/** Facebook's app events logger of one application id (null: the SDK's own); g(parameters, name) logs an event. */
class l_2(context: Context, applicationId: String?) {
    private val logger = AppEventsLogger.newLogger(context, applicationId)

    fun g(bundle: Bundle?, name: String?) {
        if (name != null) logger.logEvent(name, bundle)
    }
}
