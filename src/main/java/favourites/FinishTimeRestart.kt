/*
 * Holds one call's arguments for the finish-time screen, so the composer can make the same call
 * again when it recomposes.
 */
package favourites

import C0.d_2
import app.ui3.ViewUtils
import functions.FinishCallback
import functions.OneArgFunction
import results.FinishTimeData
import runtime.Composer

/** Recomposes the finish-time comparison screen with the arguments it was shown with. */
class FinishTimeRestart(
    private val onBackButtonClick: FinishCallback,
    private val recentEvents: ArrayList<FavouriteResult>,
    private val finishTimeData: FinishTimeData,
    private val onAverageClick: FinishCallback?,
    private val onFinishClick: OneArgFunction?,
    private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // Casts the untyped composer argument and ignores flags. It sets the lowest bit of changed
        // before passing that value through d_2.U.
        ViewUtils.finishTimeScreen(
            onBackButtonClick, recentEvents, finishTimeData, onAverageClick, onFinishClick, composer as Composer, d_2.U(changed or 1)
        )
        // The function type is (Any?, Any?) -> Any?, so Unit is returned as the result.
        return Unit
    }
}
