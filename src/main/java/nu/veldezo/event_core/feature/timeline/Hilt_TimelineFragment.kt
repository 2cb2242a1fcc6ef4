package nu.veldezo.event_core.feature.timeline

import android.app.Dialog
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.event2.ComposableLambdaWithArg
import app.handlers.ActionDispatcher
import app.ui2.openUrlInCustomTab
import base.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import nu.veldezo.event_core.R
import timeline.TimelineViewModel

/**
 * Base of [TimelineFragment]: the DI graph sets its members when it first attaches. It carries
 * out what the timeline's view model asks for: opening destinations and addresses, and the
 * welcome sheet shown once per event. A selfie removed from its action sheet leaves the shown
 * timeline at once (ActionDispatcher 8); a reload then would race its removal at the backend.
 */
abstract class Hilt_TimelineFragment : BaseFragment(R.layout.fragment_timeline) {
    /** The welcome sheet while it shows. */
    var welcomeDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = ViewModelProvider(this)[TimelineViewModel::class.java]
        viewModel.navigation.observe(this) { navigation ->
            if (navigation.url != null) {
                openUrlInCustomTab(requireContext(), navigation.url)
            } else {
                findNavController().navigate(navigation.destination, navigation.arguments)
            }
        }
        viewModel.showWelcome.observe(this) { showWelcome() }
    }

    override fun onStart() {
        super.onStart()
        parentFragmentManager.setFragmentResultListener("selfie_removed", this) { key, bundle -> ActionDispatcher(8, this).invoke(key, bundle) }
    }

    private fun showWelcome() {
        val content = ComposableLambdaWithArg(1, this as TimelineFragment)
        welcomeDialog = BottomSheetDialog(requireContext()).apply {
            setContentView(ComposeView(context).apply {
                setContent { Column { content(this, currentComposer, 0) } }
            })
            setOnDismissListener { welcomeDialog = null }
            show()
        }
    }
}
