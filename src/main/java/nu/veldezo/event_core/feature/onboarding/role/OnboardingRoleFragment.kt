/*
 * Lets the user pick one of three role toggles and submit it, then navigates on the role the view
 * model reports back. The toggle click listeners keep the choice exclusive. The continue button
 * sends the checked toggle's position to the view model, and the roleSelection observer reacts to
 * the resulting role.
 */
package nu.veldezo.event_core.feature.onboarding.role

import nu.veldezo.event_core.R
import nu.veldezo.event_core.util.viewBinding

import base.BaseFragment
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.forEach
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import navigation.lazyNavController
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.databinding.FragmentOnboardingRoleBinding
import role.OnboardingRoleViewModel

@AndroidEntryPoint
class OnboardingRoleFragment : BaseFragment(R.layout.fragment_onboarding_role) {

	val binding by viewBinding(FragmentOnboardingRoleBinding::bind)

	val vm by viewModels<OnboardingRoleViewModel>()

	val navController by lazyNavController()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Pads the scroll view's bottom by the system bar inset so its last content can scroll
		// clear of the navigation bar. The insets are returned unchanged, so they are not consumed
		// here.
		ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView) { _, insets ->
			val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

			binding.scrollView.updatePadding(bottom = systemBars.bottom)

			insets
		}

		// Setup the listeners for the role toggles
		binding.roleToggles.roleOne.setOnClickListener {
			uncheckAllRoleToggles() // Reset all the checked states to have only one selection
			binding.roleToggles.roleOne.setChecked(true)
		}
		binding.roleToggles.roleTwo.setOnClickListener {
			uncheckAllRoleToggles()
			binding.roleToggles.roleTwo.setChecked(true)
		}
		binding.roleToggles.roleThree.setOnClickListener {
			uncheckAllRoleToggles()
			binding.roleToggles.roleThree.setChecked(true)
		}

		binding.continueButton.setOnClickListener {
			val roleToggles = binding.roleToggles
			// Each toggle's position in this list is the value sent: roleOne 0, roleTwo 1,
			// roleThree 2. If no toggle is checked, nothing is sent and no navigation follows.
			listOf(roleToggles.roleOne, roleToggles.roleTwo, roleToggles.roleThree).forEachIndexed { index, roleToggle ->
				if (roleToggle.isChecked) {
					vm.setParticipantRole(index)
				}
			}
		}

		vm.roleSelection.observe(viewLifecycleOwner) { role ->
			when (role) {
				ParticipantRole.OBSERVER -> {}
				ParticipantRole.ORGANISER -> {}
				// Only these two roles move on to the sync participants screen. The other values,
				// and null, leave this screen in place.
				ParticipantRole.PARTICIPANT, ParticipantRole.OTHER -> {
					val direction = OnboardingRoleFragmentDirections.toOnboardingSyncParticipantsFragment()

					findNavController().navigate(direction)
				}

				null -> {}
			}
		}
	}

	/**
	 * Unchecks every direct child of the toggle container that is a RoleToggle, so toggles beyond
	 * the three wired above are cleared too; other child views are skipped.
	 */
	fun uncheckAllRoleToggles() {
		binding.roleToggles.root.forEach { child ->
			if (child is RoleToggle) {
				child.setChecked(false)
			}
		}
	}

}
