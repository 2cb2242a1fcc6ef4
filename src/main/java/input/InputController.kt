package input

/** An input handler that runs [callback] when its input arrives. */
class InputController(@JvmField val callback: () -> Unit)
