package app.onboarding

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Fetches the user's profile, which creates one when there is none, and hands the result to [callback]. */
class CreateProfileBlock(
    private val viewModel: CreateProfileViewModel,
    private val callback: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = callback(viewModel.profileRepository.fetchProfile())
}
