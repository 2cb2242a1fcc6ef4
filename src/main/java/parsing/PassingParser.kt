package parsing

import app.json.JsonMapper
import logging.LogTrees
import nu.veldezo.event_core.data.model.LivePassing
import javax.inject.Inject

/** Reads the passing a silent push carries in its JSON payload. */
class PassingParser @Inject constructor(private val moshi: JsonMapper) {
    /** The passing, or null when the payload doesn't parse. */
    fun parse(json: String): LivePassing? = try {
        moshi.adapter(LivePassing::class.java).fromJson(json)
    } catch (e: Exception) {
        LogTrees.logWarningException(e)
        null
    }
}
