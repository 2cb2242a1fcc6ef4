package app.main

import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import navigation.ParticipantNavigation
import nu.veldezo.event_core.R
import profile.edit.mainActivity

/** A tapped notification's load action (an article push's OpenArticle): the main screen opens article [articleId], which loads it. */
class NotificationActionCoroutine(
    val viewModel: StartupViewModel,
    val articleId: Long,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ParticipantNavigation.mainActivity?.navController?.navigate(R.id.articleFragment, bundleOf("articleId" to articleId))
    }
}
