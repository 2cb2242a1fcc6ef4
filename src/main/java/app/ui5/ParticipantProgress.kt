package app.ui5

/**
 * How far a participant is at one moment: the distance covered (at the last passing) out of the
 * race distance, and the seconds since the start.
 */
data class ParticipantProgress(
    val covered: Double,
    val distance: Double,
    val elapsedSeconds: Long
) {
    /** The share of the distance covered, 0 to 1; 0 while the distance is unknown. */
    fun fraction(): Float = if (distance > 0.0) (covered / distance).coerceIn(0.0, 1.0).toFloat() else 0f

    /** The same share in percent, as the progress rings show it. */
    val percentage: Float get() = fraction() * 100f

    fun percent(): Float = percentage

    /** The elapsed time as h:mm:ss; [locale] null for the default one. */
    fun getTimeString(context: android.content.Context, locale: java.util.Locale?): String =
        String.format(locale ?: java.util.Locale.getDefault(), "%d:%02d:%02d", elapsedSeconds / 3600, (elapsedSeconds % 3600) / 60, elapsedSeconds % 60)

    fun getProgressPercentage(): Float = percentage

    /** The status line: the distance covered and the elapsed time, e.g. "12.5 km · 1:02:03". */
    fun statusText(context: android.content.Context): String =
        listOf(String.format(java.util.Locale.getDefault(), "%.1f km", covered / 1000.0), shortText(context, null)).joinToString(" · ")

    /** The elapsed time alone; [locale] null for the default one. */
    fun shortText(context: android.content.Context, locale: java.util.Locale?): String = getTimeString(context, locale)

    /** The elapsed time followed by [detail], when there is one. */
    fun detailedText(context: android.content.Context, locale: java.util.Locale?, detail: String?): String =
        listOfNotNull(shortText(context, locale), detail?.takeIf { it.isNotBlank() }).joinToString(" · ")
}
