package runtime

/**
 * produceState's effect: runs [producer] (a suspend function of the state, as its continuation-taking
 * Function2) on [state] in the effect's coroutine.
 */
class ProduceStateAction(
    private val producer: (Any?, Any?) -> Any?,
    private val state: MutableState,
    completion: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = producer(state, continuation)
}
