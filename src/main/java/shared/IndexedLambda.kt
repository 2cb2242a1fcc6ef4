package shared

/** R8-merged one-argument lambda; [index] 13 is the weather chart's zero line (y = 0 whatever the extras). */
class IndexedLambda(private val index: Int) : (Any?) -> Any? {
    override fun invoke(extras: Any?): Any? = when (index) {
        13 -> 0.0
        else -> throw IllegalStateException("no lambda $index")
    }
}
