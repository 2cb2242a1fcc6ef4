/*
 * An onboarding step whose only behaviour is the create-profile button, handed to ClickHandler
 * with this fragment. The CreateProfileViewModel is kept as an unread Lazy, so it is created only
 * when something reads it.
 */
package nu.veldezo.event_core.feature.onboarding.create_profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.participant.ClickHandler
import app.onboarding.CreateProfileViewModel
import base.BaseFragment
import nu.veldezo.event_core.R

/** The onboarding step that offers creating a profile; its button is ClickHandler kind 13. */
class OnboardingCreateProfileFragment : BaseFragment(R.layout.fragment_onboarding_create_profile) {

    val viewModelLazy = viewModels<CreateProfileViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.createProfile).setOnClickListener(ClickHandler(13, this))
    }
}
