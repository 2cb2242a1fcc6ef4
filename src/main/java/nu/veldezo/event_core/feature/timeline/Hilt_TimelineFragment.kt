package nu.veldezo.event_core.feature.timeline

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui2.openUrlInCustomTab
import base.BaseFragment
import nu.veldezo.event_core.R
import timeline.TimelineViewModel

/**
 * Base of [TimelineFragment]: the DI graph sets its members when it first attaches. It carries
 * out what the timeline's view model asks for: opening destinations and addresses, and the
 * welcome shown once per event.
 */
abstract class Hilt_TimelineFragment : BaseFragment(R.layout.fragment_timeline) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = ViewModelProvider(this)[TimelineViewModel::class.java]
        viewModel.navigation.observe(this) { value ->
            val navigation = value as TimelineViewModel.Navigation
            if (navigation.url != null) {
                openUrlInCustomTab(requireContext(), navigation.url)
            } else {
                findNavController().navigate(navigation.destination, navigation.arguments)
            }
        }
        viewModel.showWelcome.observe(this) {
            AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.timeline_welcome_title, viewModel.event.value?.name.orEmpty()))
                .setMessage(R.string.timeline_welcome_message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }
}
