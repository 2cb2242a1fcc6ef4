package nu.veldezo.event_core.feature.newsletter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import app.repository.ProfileRepository
import base.BaseBottomSheetFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import newsletter.NewsletterActivationCard

/** Invites the user to subscribe to the newsletter; subscribing updates the profile's settings and closes the sheet. */
class NewsletterBottomSheetFragment : BaseBottomSheetFragment() {

    @Inject
    lateinit var profileRepository: ProfileRepository

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    NewsletterActivationCard(onActivateNewsletter = ::subscribe)
                }
            }
        }

    private fun subscribe() {
        lifecycleScope.launch {
            // A failed update leaves the sheet open to try again.
            runCatching { profileRepository.updateNewsletter(true) }.onSuccess { dismiss() }
        }
    }
}
