package app.actions

/** Handles the action behind a card's or banner's button: receives the item the button stands for. */
fun interface ActionHandler {
    fun onAction(item: Any?)
}
