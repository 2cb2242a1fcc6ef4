/*
 * Holds every argument of one actions-bar call and replays that call when invoked with a composer,
 * so the bar can be recomposed on its own with the same values.
 */
package app.event2

import C0.d_2
import app.ui3.ViewUtils
import functions.FinishCallback
import runtime.Composer
import ui.Modifier

/** Recomposes the event header's actions bar with the arguments it was shown with. */
class PartScreenContent(
    private val modifier: Modifier?,
    private val primaryText: String?,
    private val secondaryText: String?,
    private val onNotificationsClick: FinishCallback,
    private val onFavouritesClick: FinishCallback,
    private val onSwitchEventClick: FinishCallback,
    private val onCloseMessagesClicked: FinishCallback,
    private val onSettingsClicked: FinishCallback,
    private val notificationsHighlighted: Boolean,
    private val showEventSwitcher: Boolean,
    private val eventSwitcherOpen: Boolean,
    private val favouritesHighlighted: Boolean,
    private val messagesHighlighted: Boolean,
    private val settingsHighlighted: Boolean,
    private val changed: Int,
) : (Any?, Any?) -> Any? {
    /**
     * The flags argument is ignored; the stored changed bits are passed on instead.
     */
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // The argument order must match actionsBar's parameters exactly: several neighbours are
        // Booleans or FinishCallbacks, so a swap still compiles but wires the wrong action or
        // highlight; changed or 1 sets the lowest bit before d_2.U.
        ViewUtils.actionsBar(
            modifier, primaryText, secondaryText, onNotificationsClick, onFavouritesClick, onSwitchEventClick,
            onCloseMessagesClicked, onSettingsClicked, notificationsHighlighted, showEventSwitcher, eventSwitcherOpen,
            favouritesHighlighted, messagesHighlighted, settingsHighlighted, composer as Composer, d_2.U(changed or 1)
        )
        // The Unit return only satisfies the Function2 signature.
        return Unit
    }
}
