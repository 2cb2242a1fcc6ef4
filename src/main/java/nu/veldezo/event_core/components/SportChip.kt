package nu.veldezo.event_core.components

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import nu.veldezo.event_core.data.model.Sport
import java.util.Locale

/** A small label for one sport of an event; collapsed it shows only the sport's initial. */
class SportChip(context: Context) : AppCompatTextView(context) {
    init {
        id = View.generateViewId()
    }

    var sport: Sport = Sport.UNKNOWN
        set(value) {
            field = value
            update()
        }

    var isCollapsed: Boolean = false
        set(value) {
            field = value
            update()
        }

    private fun update() {
        val name = sport.name.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) }
        text = if (isCollapsed) name.take(1) else name
        contentDescription = name
    }
}
