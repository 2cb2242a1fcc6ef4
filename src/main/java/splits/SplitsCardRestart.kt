package splits

import androidx.compose.ui.Modifier

/** Recomposes the splits share card with the same arguments. */
class SplitsCardRestart(
    private val modifier: Modifier?,
    private val name: String?,
    private val participantName: String,
    private val amount: String?,
    private val averageTime: String,
    private val displayTime: String?,
    private val city: String?,
    private val distanceUnit: String,
    private val cardWidth: Long,
    private val splits: List<*>,
    private val raceEventId: List<*>?,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        com.bumptech.glide.d_2.b(
            modifier, name, participantName, amount, averageTime, displayTime, city, distanceUnit, cardWidth, splits,
            raceEventId, composer as runtime.Composer, C0.d_2.U(changed or 1), C0.d_2.U(changed1), defaults,
        )
        return Unit
    }
}
