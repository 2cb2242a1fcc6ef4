/*
 * Inline header row for TimingsTable: an icon resource plus an optional label cell.
 */
package app.event

data class TimingsTableInlineHeader(
    val iconRes: Int,
    val transition: String?
) : ShowService()
