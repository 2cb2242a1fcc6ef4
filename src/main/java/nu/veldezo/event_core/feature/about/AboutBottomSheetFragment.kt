/*
 * Shows a bottom sheet with three text labels built from string resources: the app version and
 * organizer id from the injected ConfigBridge, and the current year. onCreateDialog sets up how
 * the sheet behaves, and onViewCreated fills the labels.
 */
package nu.veldezo.event_core.feature.about

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import nu.veldezo.event_core.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.time.Year
import javax.inject.Inject
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentAboutBottomSheetBinding
import config.ConfigBridge

@AndroidEntryPoint
class AboutBottomSheetFragment : Hilt_AboutBottomSheetFragment() {

    private val binding by viewBinding(FragmentAboutBottomSheetBinding::bind)

    @Inject
    lateinit var configBridge: ConfigBridge

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // With skipCollapsed, dragging the sheet down hides it instead of stopping at a
            // collapsed height.
            behavior.skipCollapsed = true
            behavior.state = 3
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.content.layoutTransition.setAnimateParentHierarchy(false)

        binding.version.apply {
            text = getString(R.string.about_app_label, configBridge.appVersion)
        }

        binding.organizerId.apply {
            text = getString(R.string.about_organizer_id, configBridge.raceOrganizerId)
        }

        binding.copyright.apply {
            // The year is read once, in the default time zone, when the view is created, and an
            // open sheet does not update it.
            text = getString(R.string.label_copyright, Year.now().value)
        }
    }
}
