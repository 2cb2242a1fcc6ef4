package locals

import app.theme.AppTypography

/** The value a theme local has until AppTheme provides one: [kind] 6 the text styles, 7 the colours. */
class LocalDefault(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        6 -> AppTypography.textStyles
        else -> AppTypography.colors
    }
}
