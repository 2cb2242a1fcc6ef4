package entrypoints

import android.content.Context
import components.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Reads an entry point from a component, from the component of a component holder, or from the
 * application component of a context.
 */
object EntryPointAccessors {
    @JvmStatic
    fun <T> get(entryPoint: Class<T>, owner: Any): T {
        val component = when (owner) {
            is GeneratedComponent -> owner
            is GeneratedComponentManager<*> -> owner.generatedComponent()
            is Context -> {
                val application = owner.applicationContext
                check(application is GeneratedComponentManager<*>) {
                    "Given component holder ${owner.javaClass} does not implement GeneratedComponentManager"
                }
                application.generatedComponent()
            }
            else -> throw IllegalStateException("Given component holder ${owner.javaClass} does not implement GeneratedComponentManager")
        }
        return entryPoint.cast(component)
    }
}
