package nu.veldezo.event_core.feature.shortcut

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import base.BaseFragment
import nu.veldezo.event_core.R

/**
 * Base of [ShortcutListFragment]: the DI graph sets its members when it first attaches. The detail
 * sheet the list opens gets the tapped shortcut as its "shortcutId" argument, which its ViewModel reads.
 */
abstract class Hilt_ShortcutListFragment : BaseFragment(R.layout.fragment_shortcut_list) {
    /** The shortcut last tapped in the list (set by its row). */
    var tappedShortcutId: Long? = null

    private val handOnTapped = FragmentOnAttachListener { _: FragmentManager, fragment: Fragment ->
        val id = tappedShortcutId
        if (fragment is ShortcutDetailBottomSheetFragment && fragment.arguments == null && id != null) {
            fragment.arguments = bundleOf("shortcutId" to id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentFragmentManager.addFragmentOnAttachListener(handOnTapped)
    }

    override fun onDestroy() {
        parentFragmentManager.removeFragmentOnAttachListener(handOnTapped)
        super.onDestroy()
    }
}
