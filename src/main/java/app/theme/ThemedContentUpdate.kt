/*
 * Calls ThemeStyles.ThemedContent again with the stored arguments.
 */
package app.theme

import C0.m_2

/** Recomposes ThemedContent ([kind] 1) with the same arguments. */
class ThemedContentUpdate(
    private val darkTheme: Boolean,
    private val content: K0.b_2,
    private val changed: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // The composer must be a C0.m_2. The flags argument is ignored.
        ThemeStyles.ThemedContent(darkTheme, content, composer as m_2, C0.d_2.U(changed or 1))
        return Unit
    }
}
