package app.event3

import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.OnboardingPart

/** Ends the view model's refresh job once the session is 15 s old (see [SocketService]). */
internal suspend fun SessionTimeoutLoop(viewModel: ParticipantDetailViewModel) = viewModel.SocketService()

/** The event's onboarding has been gone through. */
internal val EventSettings.completed: Boolean get() = onboardingPart == OnboardingPart.Done
