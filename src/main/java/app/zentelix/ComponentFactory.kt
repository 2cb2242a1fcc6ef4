package app.zentelix

import component.Component

/**
 * Creates a new [Component] on each call.
 */
object ComponentFactory : () -> Component {

    /**
     * There is no caching: every call returns a separate new Component.
     */
    override fun invoke(): Component = Component()
}
