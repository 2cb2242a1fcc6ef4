package nu.veldezo.event_core.feature.profile.setup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.handlers.ActionDispatcher
import app.profilesetup.ProfileSetupViewModel
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Profile

/** The setup steps as pages of the host's pager. */
class ProfileSetupPagerAdapter(host: Fragment, val steps: List<(Boolean) -> Fragment>) : FragmentStateAdapter(host) {
    override fun getItemCount() = steps.size

    override fun createFragment(position: Int) = steps[position](position == steps.lastIndex)
}

/** The pager's adapter, once the steps are known. */
val ProfileSetupFragment.pagerAdapter: ProfileSetupPagerAdapter? get() = binding.pager.adapter as? ProfileSetupPagerAdapter

/** A PIN code set from the privacy step completes that step. */
internal fun ProfileSetupFragment.onPincodeSet() = setupViewModel.nextPage()

internal fun ProfileSetupFragment.onNextClicked() = setupViewModel.nextPage()

internal fun ProfileSetupFragment.onSkipClicked() = setupViewModel.finish()

/** The steps follow the profile they are built for (a known start number drops that step). */
internal fun ProfileSetupFragment.onProfileChanged(profile: Profile) {
    setupManager.profile = profile
}

/** While a step still works, the flow can't move on. */
internal fun ProfileSetupFragment.onPendingState(pending: Boolean) {
    binding.nextButton.isEnabled = !pending
    binding.skipButton.isEnabled = !pending
}

internal fun ProfileSetupFragment.onCurrentPageChanged(page: Int) {
    val adapter = pagerAdapter ?: createPages()
    binding.pager.setCurrentItem(page, true)
    binding.pageIndicator.selection = page
    ActionDispatcher(12, this).invoke(null, null)
    binding.skipButton.isVisible = setupViewModel.isLastPage.value != true
}

internal fun ProfileSetupFragment.onFinishEvent(unit: Unit) {
    findNavController().popBackStack(R.id.profile_setup_graph, true)
}

/**
 * Builds the pages, and has the steps that move on through the setup graphs' ProfileSetupViewModel
 * (the pages of profile_setup_navigation and nav_setup) move the pager on.
 */
private fun ProfileSetupFragment.createPages(): ProfileSetupPagerAdapter {
    val adapter = ProfileSetupPagerAdapter(this, setupManager.steps())
    setupViewModel.pageCount = adapter.itemCount
    binding.pageIndicator.count = adapter.itemCount
    binding.pager.adapter = adapter
    for (graph in intArrayOf(R.id.profile_setup_navigation, R.id.nav_setup)) {
        val stepViewModel = hiltNavGraphViewModels<ProfileSetupViewModel>(graph).value
        var lastStep = stepViewModel.step.value
        stepViewModel.step.observe(viewLifecycleOwner) { step ->
            if (step != lastStep) {
                lastStep = step
                setupViewModel.nextPage()
            }
        }
        stepViewModel.finished.observe(viewLifecycleOwner) { finished ->
            if (finished) setupViewModel.finish()
        }
    }
    return adapter
}
