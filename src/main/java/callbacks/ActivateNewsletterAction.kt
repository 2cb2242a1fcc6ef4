package callbacks

/** Called when the user taps to activate the newsletter. */
typealias ActivateNewsletterAction = () -> Unit
