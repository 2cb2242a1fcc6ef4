package app.event

/** Recomposes [TimingsTable] with the arguments of its last pass; invoked with the composer and the changed flags. */
class TimingsTableRestart(
    private val modifier: androidx.compose.ui.Modifier,
    private val columns: List<String>,
    private val rows: List<ShowService>,
    private val dividerColor: Long,
    private val arg0Bits: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        TimingsTable(modifier, columns, rows, dividerColor, composer as C0.m_2, arg0Bits or 1)
        return Unit
    }
}
