/*
 * Shows the event's image as a full-width, cropped 16:9 banner, loaded asynchronously, with the
 * event name as its content description.
 */
package banner

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import timeline.TimelineViewModel

/** The event home's banner: the event's image across the top. */
@Composable
fun TimelineBanner(viewModel: TimelineViewModel) {
    // Nothing is drawn until the LiveData holds an event; once one arrives, the observed state
    // recomposes the banner.
    val event = viewModel.event.observeAsState().value ?: return
    AsyncImage(
        model = event.imageUrl,
        contentDescription = event.name,
        contentScale = ContentScale.Crop,
        modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
    )
}
