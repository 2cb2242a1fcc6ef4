package app.ranking

import C0.call
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb

/** The ranking of the user's favourites: one [RankingRow] per entry, in the order given. */
object FavouritesRanking {
    @JvmStatic
    fun Content(modifier: Modifier, entries: List<*>, composer: Composer, changed: Int) = composer.call {
        val color = MaterialTheme.colors.primary.toArgb()
        Column(modifier) {
            for (entry in entries) RankingRow(entry as RankingEntry, color)
        }
    }
}
