package screen

/** What a screen's view reports to its state holder. */
interface ScreenEvent

/** A screen's state holder: the view hands each [ScreenEvent] to [onEvent]. */
class ScreenState(val onEvent: (ScreenEvent) -> Unit)
