package nu.veldezo.event_core.feature.profile.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import base.BaseFragment

/**
 * The profile's sections that the code names only by their destination (groups, event info,
 * progress, bank; see ProfileNavigation): the screen shows its destination's label.
 */
class ProfileSectionFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            setPadding(48, 48, 48, 48)
            text = findNavController().currentDestination?.label
        }
}
