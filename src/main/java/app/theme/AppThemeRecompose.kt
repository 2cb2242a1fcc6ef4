/*
 * Calls AppTypography.AppTheme again with the stored arguments.
 */
package app.theme

import composable.ComposableLambda

/** Recomposes AppTheme ([kind] 0) with the same arguments. */
class AppThemeRecompose(
    private val darkTheme: Boolean,
    private val content: ComposableLambda,
    private val changed: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // The composer must be a Composer. The flags argument is not read, and the stored changed
        // value goes through C0.d_2.U with its lowest bit set.
        AppTypography.AppTheme(darkTheme, content, composer as androidx.compose.runtime.Composer, C0.d_2.U(changed or 1))
        return Unit
    }
}
