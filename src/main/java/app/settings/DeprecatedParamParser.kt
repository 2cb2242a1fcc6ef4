package app.settings

import com.facebook.internal.Utility
import org.json.JSONArray

/** Reads a JSON array of parameter names. */
object DeprecatedParamParser {
    @JvmStatic
    fun parse(names: JSONArray): List<String> = Utility.convertJSONArrayToList(names)
}
