package testing

import android.app.AlertDialog
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.thecloseapp.close.channel.sdk.CloseChannelController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.util.AppColors
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Selects [eventId], opens its timeline tab once the user is registered with the event's chat [channel], and taps the chat entry; returns the chat. */
fun MainActivity.openEventChat(eventId: Long, channel: String): AlertDialog {
    // The chat SDK stand-in lives as long as the process: start from another channel.
    val controller = CloseChannelController.getInstance(application).apply { joinChannel("") }
    viewModel.selectEvent(eventId)
    idleWhile { AppColors.currentEvent.value?.id != eventId }
    findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineFragment
    idleWhile { navController.currentDestination?.id != R.id.timelineFragment || controller.lastChannelId != channel }
    shadowOf(Looper.getMainLooper()).idle()

    // The chat entry leads the timeline's list.
    host.childFragmentManager.fragments.filterIsInstance<TimelineFragment>().single().tapEntry(0, R.string.timeline_chat_entry)
    return ShadowDialog.getLatestDialog() as AlertDialog
}

/** Taps the timeline list's entry at [position], a button labelled [label]. */
fun TimelineFragment.tapEntry(position: Int, label: Int) {
    val entry = binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView as ComposeView
    val button = (entry.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.clickable()!!
    check(button.texts() == listOf(getString(label)))
    button.config[SemanticsActions.OnClick].action!!()
    shadowOf(Looper.getMainLooper()).idle()
}

private fun SemanticsNode.clickable(): SemanticsNode? =
    if (SemanticsActions.OnClick in config) this else children.firstNotNullOfOrNull { it.clickable() }

private fun SemanticsNode.texts(): List<String> =
    config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + children.flatMap { it.texts() }
