/*
 * Drops app events whose names the app settings mark as deprecated. loadDeprecatedEvents parses
 * the settings' raw JSON into a set of deprecated event names and a list of per-event deprecated
 * parameters, and only then turns the filter on. filterEvents removes matching events in place
 * from the caller's list and leaves every list untouched until a load has finished. Both methods
 * return early while CrashShield reports this object as crashing.
 */
package app.analytics

import app.settings.AppIdProvider
import app.settings.AppSettings
import app.settings.AppSettingsManager
import app.settings.DeprecatedParamParser
import app.ui2.AppEvent
import app.util.CrashShield
import org.json.JSONArray
import org.json.JSONObject

internal object DeprecatedEventFilter {
    /**
     * One entry per event that is not deprecated as a whole, holding its deprecated parameter
     * names, or an empty list when the JSON gives none.
     */
    private val deprecatedEventParams = ArrayList<DeprecatedEvent>()
    private val deprecatedEventNames = HashSet<String>()
    /**
     * Set to true only after a full parse; nothing here sets it back to false.
     */
    private var enabled = false

    @JvmStatic
    fun filterEvents(events: ArrayList<AppEvent>) {
        if (CrashShield.isObjectCrashing(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) return
            events.iterator().let { iterator ->
                while (iterator.hasNext()) {
                    // Removing through the iterator avoids ConcurrentModificationException; for
                    // example, [a, b, c] with b deprecated becomes [a, c].
                    if (deprecatedEventNames.contains(iterator.next().name)) iterator.remove()
                }
            }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, DeprecatedEventFilter::class.java)
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashShield.isObjectCrashing(this)) {
            return
        }
        try {
            val appSettings: AppSettings? = AppSettingsManager.getAppSettings(AppIdProvider.getId(), false)
            if (appSettings == null) {
                return
            }
            val rawEvents: String? = appSettings.rawDeprecatedEvents
            if (rawEvents != null) {
                // An empty string returns before the clears, so earlier loaded data and the
                // enabled flag are kept.
                if (rawEvents.length <= 0) {
                    return
                }
                // Parsing comes before the clears, so a malformed string throws here and leaves
                // the previous contents in place.
                val rawJson = JSONObject(rawEvents)
                // Clearing makes a reload replace the old entries rather than append to them.
                deprecatedEventParams.clear()
                deprecatedEventNames.clear()
                val eventDict = rawJson.keys()
                while (eventDict.hasNext()) {
                    val eventName = eventDict.next()
                    // getJSONObject throws when a value is not an object, which ends the loop
                    // after the clears and before enabled is set.
                    val eventProperties: JSONObject = rawJson.getJSONObject(eventName)
                    if (eventProperties != null) {
                        // optBoolean gives false when the key is missing, so {"a":
                        // {"is_deprecated_event": true}, "b": {"deprecated_param": ["x"]}} yields
                        // names {a} and params [b → [x]].
                        if (eventProperties.optBoolean("is_deprecated_event")) {
                            deprecatedEventNames.add(eventName)
                        } else {
                            val deprecatedParamJson: JSONArray? = eventProperties.optJSONArray("deprecated_param")
                            var deprecatedParam: List<String> = ArrayList()
                            if (deprecatedParamJson != null) {
                                deprecatedParam = DeprecatedParamParser.parse(deprecatedParamJson)
                            }
                            deprecatedEventParams.add(DeprecatedEvent(eventName, deprecatedParam))
                        }
                    } else continue
                }
                enabled = true
                return
            }
            return
        } catch (e: Exception) {
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, this)
            return
        }
    }
}
