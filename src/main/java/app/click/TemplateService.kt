package app.click

import app.showall.ShowAllItem
import nu.veldezo.event_core.data.model.Event

/**
 * The callbacks of an event list with "show all" rows: an event tapped, its action button (handed
 * this holder of callbacks too) and a category's "show all".
 */
class TemplateService(
    val onEventClick: (Event) -> Unit,
    val onEventAction: (TemplateService, Event) -> Unit,
    val onShowAllClick: (ShowAllItem) -> Unit,
)
