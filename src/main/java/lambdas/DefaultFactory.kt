package lambdas

import app.theme.ThemeStyles

/** The value a composition local has until one is provided: [kind] 8 is the light colour scheme. */
class DefaultFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        8 -> ThemeStyles.lightScheme
        else -> null
    }
}
