/*
 * Draws a row of page-indicator dots in a function called with a raw composer and change flags.
 * The composable is cast to a (Composer, Int) function and called with those two arguments.
 */
package app.shareresult

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Share screen content; [kind] 0: one dot per share page, the [selected] page's filled. */
class ShareResultContentLambda(private val selected: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The composer must be a Composer and changed must be a Number, or the casts throw
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = {
            Row(Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each index from 0 to PAGES - 1 gets one dot. With selected 1, the second dot is
                // white and the first gray. A selected value outside 0..1 leaves both dots gray.
                repeat(PAGES) { page ->
                    Box(Modifier.size(8.dp).background(if (page == selected) Color.White else Color.Gray, CircleShape))
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, (changed as Number).toInt())
        return Unit
    }

    private companion object {
        /** The pages of ShareResultPagerAdapter: over the event, over the selfie. */
        const val PAGES = 2
    }
}
