/*
 * Lists the three profile tour pages, each pairing an illustration with title and subtitle string
 * resources. values() returns them in declaration order: FIRST, SECOND, THIRD.
 */
package nu.veldezo.event_core.feature.profile.tour

import nu.veldezo.event_core.R

enum class TourItem(
    private val imageRes: Int,
    private val titleRes: Int,
    private val subtitleRes: Int,
) {

    FIRST(
        imageRes = R.drawable.ev_illustration_event_info,
        titleRes = R.string.profile_tour_event_title,
        subtitleRes = R.string.profile_tour_event_subtitle,
    ),

    SECOND(
        imageRes = R.drawable.ev_illustration_leaderboard,
        titleRes = R.string.profile_tour_leaderboard_title,
        subtitleRes = R.string.profile_tour_leaderboard_subtitle,
    ),

    THIRD(
        imageRes = R.drawable.ev_illustration_barchart,
        titleRes = R.string.profile_tour_results_title,
        subtitleRes = R.string.profile_tour_results_subtitle
    );

    /**
     * These return raw resource ids, which callers must resolve through a Context or a view.
     */
    fun getImageRes() = imageRes

    fun getTitleRes() = titleRes

    fun getSubtitleRes() = subtitleRes

}
