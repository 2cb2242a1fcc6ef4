package refresh

/** Renders its [state] once per posted refresh; [prepare] clears the posted mark so the next change posts again. */
abstract class RefreshController {
    @JvmField var state: Any? = null
    @JvmField var posted = false

    abstract fun render(state: Any?)

    companion object {
        @JvmStatic
        fun prepare(controller: RefreshController) {
            controller.posted = false
        }
    }
}
