package app.profilesetup

import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment

/** Run when a setup step's work is done; kind 1: the notifications step moves the flow on. */
class SetupStepCallback(private val fragment: ProfileSetupNotificationsFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() = fragment.viewModelLazy.value.nextStep()
}
