package chat

/** Callbacks of the chat controller; [kind] 2: the outcome of leaving a chat goes to [onResult]. */
class LeaveChatCallback(private val controller: ChatController, private val onResult: (Any?) -> Any?, private val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = onResult(result)
}
