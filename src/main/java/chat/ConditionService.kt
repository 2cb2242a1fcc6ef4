package chat

import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the conditions attached to chat messages: JSON objects `{"key": k, "value": v}` (the chat's
 * show-flow storage value of k equals v), `{"and": [...]}`, `{"or": [...]}` and `{"not": {...}}`.
 */
class ConditionService(val templateService: TemplateService) {
    fun deserialize(json: String): Condition? = try {
        Condition(JSONObject(json))
    } catch (e: JSONException) {
        null
    }

    /** Binds [condition] to the show-flow storage values of chat [chatId]. */
    fun applyChatContext(condition: Condition, chatId: Long) {
        condition.values = synchronized(templateService.chatApiFacade.showFlowStorage) { templateService.chatApiFacade.showFlowStorage[chatId]?.toMap() }.orEmpty()
    }
}

class Condition(private val json: JSONObject) {
    var values: Map<String, String> = emptyMap()

    fun isTrue(): Boolean = evaluate(json)

    private fun evaluate(node: JSONObject): Boolean = when {
        node.has("and") -> node.getJSONArray("and").let { all -> (0 until all.length()).all { evaluate(all.getJSONObject(it)) } }
        node.has("or") -> node.getJSONArray("or").let { any -> (0 until any.length()).any { evaluate(any.getJSONObject(it)) } }
        node.has("not") -> !evaluate(node.getJSONObject("not"))
        else -> values[node.optString("key")] == node.optString("value")
    }
}
