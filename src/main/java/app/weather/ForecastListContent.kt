/*
 * Serves as the content block of a lazy list: invoke adds one item per element of items to the
 * given LazyListScope, taking content types from ContentTypeProvider and building each item's
 * content from items, onClick and itemData. The constructor that is used fixes both mode and the
 * type held in itemData, a ZonedDateTime for mode 0 and a ForecastListState for mode 1, and invoke
 * casts itemData back by mode.
 */
package app.weather

import K0.b_2
import lists.ContentTypeProvider
import listitems.ColumnItemContent
import model.ForecastListState
import androidx.compose.foundation.lazy.LazyListScope as d_2
import java.time.ZonedDateTime

// Mode 0 fills a LazyRow, mode 1 a LazyColumn.
internal class ForecastListContent : (d_2) -> Unit {
    private val mode: Int
    private val items: List<Any?>
    private val itemData: Any
    private val onClick: (Any?) -> Unit

    constructor(
        items: List<Any?>,
        day: ZonedDateTime,
        onClick: (Any?) -> Unit
    ) {
        mode = 0
        this.items = items
        itemData = day
        this.onClick = onClick
    }

    override fun invoke(scope: d_2) {
        when (mode) {
            0 -> {
                val items = items
                val size = items.size
                val contentType = ContentTypeProvider(items, 4)
                val itemContent = ForecastRowItem(items, itemData as ZonedDateTime, onClick)
                // A null key lets the list track items by position only.
                scope.items(size, null, contentType, b_2(-632812321, itemContent, true))
            }
            else -> {
                val items = items
                val size = items.size
                val contentType = ContentTypeProvider(items, 6)
                val itemContent = ColumnItemContent(items, onClick, itemData as ForecastListState, items)
                scope.items(size, null, contentType, b_2(-1091073711, itemContent, true))
            }
        }
    }

    constructor(
        items: List<Any?>,
        onClick: (Any?) -> Unit,
        listState: ForecastListState
    ) {
        mode = 1
        this.items = items
        this.onClick = onClick
        itemData = listState
    }
}
