package display

/** Reports the default display to a listener; unregistering does nothing as nothing is kept. */
interface DisplayAction {
    fun passDefaultDisplay(callback: DisplayListener)

    fun noop()
}
