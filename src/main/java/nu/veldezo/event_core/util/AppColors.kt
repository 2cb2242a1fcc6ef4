/*
 * A process-wide singleton that holds the selected event as a StateFlow and a small palette of
 * ARGB colour ints, read through many accessor names. applyTheme overwrites the palette from a
 * themed context's attributes; until it runs, the hard-coded defaults are returned. Most tint
 * accessors hand out the primary colour in a new single-colour ColorStateList on each call.
 */
package nu.veldezo.event_core.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import kotlinx.coroutines.flow.MutableStateFlow
import nu.veldezo.event_core.data.model.Event

/**
 * The selected event and the colours the screens tint themselves with. [applyTheme] reads the
 * colours from a themed context; until then fixed defaults apply.
 */
object AppColors {
    /**
     * Null while no event is selected; the helpers below then give -1 and an empty name, and
     * Feature.enabled gives an empty set.
     */
    val currentEvent = MutableStateFlow<Event?>(null)
    val selectedEvent get() = currentEvent

    private var primaryInt = Color.parseColor("#1E88E5")
    private var secondaryInt = Color.parseColor("#26A69A")
    private var linkInt = primaryInt
    private var buttonTextInt = Color.WHITE
    private var iconInt = Color.parseColor("#757575")
    private var textInt = Color.parseColor("#212121")

    fun applyTheme(context: Context) {
        // Each attribute's position in this array is the index passed to getColor below, so the
        // two must stay in step.
        val a = context.obtainStyledAttributes(
            intArrayOf(
                android.R.attr.colorPrimary, android.R.attr.colorSecondary, android.R.attr.textColorLink,
                android.R.attr.textColorPrimaryInverse, android.R.attr.textColorSecondary, android.R.attr.textColorPrimary,
            )
        )
        primaryInt = a.getColor(0, primaryInt)
        secondaryInt = a.getColor(1, secondaryInt)
        // Falls back to the primary colour just read rather than the old link value, so a theme
        // without a link colour gets its primary.
        linkInt = a.getColor(2, primaryInt)
        buttonTextInt = a.getColor(3, buttonTextInt)
        iconInt = a.getColor(4, iconInt)
        textInt = a.getColor(5, textInt)
        // Called once every colour is read; the TypedArray must not be used after this.
        a.recycle()
    }

    fun hasEvent() = currentEvent.value != null
    /**
     * -1 marks that no event is selected.
     */
    fun eventId(): Long = currentEvent.value?.id ?: -1L
    fun getEventId() = eventId()
    fun currentEventId() = eventId()
    fun currentId() = eventId()
    fun hasCurrentId() = hasEvent()
    fun eventName(): String = currentEvent.value?.name ?: ""
    fun getEventName() = eventName()
    fun isEnabled() = hasEvent()
    fun currentTime() = System.currentTimeMillis()

    /** Event-specific legal links; null means the app's own (its resources' terms_url and privacy_url). */
    var termsOfUseUrl: String? = null
    var privacyPolicyUrl: String? = null
    /**
     * An event-specific URL set on the property wins; otherwise the app resource is read, which
     * gives null when no application is found.
     */
    fun termsOfUseUrl() = termsOfUseUrl ?: appString(nu.veldezo.event_core.R.string.terms_url)
    fun privacyPolicyUrl() = privacyPolicyUrl ?: appString(nu.veldezo.event_core.R.string.privacy_url)

    /**
     * Finds the current Application by reflection on ActivityThread because this object holds no
     * Context.
     */
    private fun appString(id: Int) = (Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?)?.getString(id)

    fun primary() = primaryInt
    fun secondary() = secondaryInt
    fun accentColor() = primaryInt
    fun themeColor() = primaryInt
    fun linkColor() = linkInt
    val progressColor get() = primaryInt
    fun progressColor() = primaryInt
    fun timelineProgressColor() = primaryInt

    /**
     * Called anew on every accessor call, so each list reflects the colours as they are at that
     * moment.
     */
    private fun list(color: Int) = ColorStateList.valueOf(color)
    fun primaryColor() = list(primaryInt)
    fun primaryTint() = list(primaryInt)
    fun primaryTintList() = list(primaryInt)
    fun primaryColorStateList() = list(primaryInt)
    fun themeColorStateList() = list(primaryInt)
    fun themeTintList() = list(primaryInt)
    fun progressTint() = list(primaryInt)
    fun progressTintList() = list(primaryInt)
    fun tintList() = list(primaryInt)
    fun navigationTint() = list(primaryInt)
    fun accent() = list(primaryInt)
    fun accentTintList() = list(primaryInt)
    /**
     * Alpha 61 of 255, about 24 percent opacity of the primary colour.
     */
    fun rippleTintList() = list(primaryInt).withAlpha(61)
    val secondary get() = secondaryInt
    val secondaryList get() = list(secondaryInt)
    fun buttonText() = list(buttonTextInt)
    fun buttonTextColor() = list(buttonTextInt)
    fun textColorList() = list(primaryInt)
    val iconTint get() = list(iconInt)
    fun iconTint() = list(iconInt)
    val textColor get() = list(textInt)

    /** The colour of secondary, less prominent text, as a packed Compose colour. */
    val subtleText: Long get() = androidx.compose.ui.graphics.Color(iconInt).value.toLong()
}
