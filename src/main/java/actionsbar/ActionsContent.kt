/*
 * Draws the header's four action buttons through ViewUtils.hazeIconButton. All four share one
 * hazeState. Each button's highlight flag picks between its filled and its plain icon, and its own
 * callback handles the click.
 */
package actionsbar

import app.ui3.ViewUtils
import haze.HazeState
import nu.veldezo.event_core.R
import runtime.Composer

/**
 * The header's action buttons, in the flow row: notifications, favourites, messages and settings;
 * a highlighted action shows its filled icon.
 */
class ActionsContent(
    private val settingsHighlighted: Boolean,
    private val hazeState: HazeState,
    private val onSettingsClicked: () -> Any?,
    private val messagesHighlighted: Boolean,
    private val onCloseMessagesClicked: () -> Any?,
    private val favouritesHighlighted: Boolean,
    private val onFavouritesClick: () -> Any?,
    private val onNotificationsClick: () -> Any?,
    private val notificationsHighlighted: Boolean,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The composer argument must be a runtime.Composer, or the cast throws. The scope and changed
     * arguments are not read.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        // The order of these four calls is the order of the buttons in the row: notifications,
        // favourites, messages, settings. For example, with notificationsHighlighted true only the
        // first button shows its active icon.
        button(if (notificationsHighlighted) R.drawable.ic_action_notifications_active else R.drawable.ic_action_notifications, onNotificationsClick, c)
        button(if (favouritesHighlighted) R.drawable.ic_action_favourites_active else R.drawable.ic_action_favourites, onFavouritesClick, c)
        button(if (messagesHighlighted) R.drawable.ic_action_messages_active else R.drawable.ic_action_messages, onCloseMessagesClicked, c)
        button(if (settingsHighlighted) R.drawable.ic_action_settings_active else R.drawable.ic_action_settings, onSettingsClicked, c)
        return Unit
    }

    /**
     * Every button gets the same hazeState and 0 as its last argument.
     */
    private fun button(iconRes: Int, onClick: () -> Any?, composer: Composer) =
        ViewUtils.hazeIconButton(hazeState, iconRes, onClick, composer, 0)
}
