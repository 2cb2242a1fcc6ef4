package app.handlers

/**
 * Keeps one shared EmitFunction so every caller reuses the same instance.
 */
abstract class SharedDefaults {
    companion object {
        // Shared function object of arity three.
        @JvmField
        val sharedInstance: EmitFunction = EmitFunction.instance
    }
}
