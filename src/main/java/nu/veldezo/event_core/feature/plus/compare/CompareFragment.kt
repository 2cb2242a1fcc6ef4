/*
 * Shows a map-based comparison screen with a compare button and a back toolbar, and tints the
 * activity's status bar while it is shown. The fixed status bar color is set in onCreateView and
 * onResume. onPause puts back theme_surface_attr, so other screens get their usual color and
 * returning here sets it again. The root view gets top padding equal to the status bar inset, so
 * content starts below the bar.
 */
package nu.veldezo.event_core.feature.plus.compare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.c
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui3.ThemeAttributeResolver
import com.google.android.gms.maps.SupportMapFragment
import compare.CompareFragmentArgs
import compare.CompareViewModel
import databinding.FragmentCompareBinding
import delegates.FragmentDelegates
import app.dashboard.DispatchFunction
import maps.MapHelper
import nu.veldezo.event_core.R

class CompareFragment : Hilt_CompareFragment() {

    val binding by c.X(this, FragmentCompareBinding::bind) {}
    private val viewModel: CompareViewModel by viewModels()

    private val fragmentLazy = FragmentDelegates.lazyFor(this)
    private val args: CompareFragmentArgs by navArgs()

    /**
     * Created when the fragment is constructed and bound to it; the map is set up later in
     * onViewCreated.
     */
    private val mapHelper = MapHelper(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        requireActivity().window.statusBarColor = Color(0xFF172B4D).toArgb()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // Undoes the tint so the screen that comes next does not inherit it.
        requireActivity().window.statusBarColor = requireContext().getColor(R.color.theme_surface_attr)
    }

    override fun onResume() {
        super.onResume()
        requireActivity().window.statusBarColor = Color(0xFF172B4D).toArgb()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Returning the insets unchanged lets child views handle them too.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            root.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }

        binding.apply {
            mapHelper.initializeMap(mapContainer.getFragment<SupportMapFragment>()) {
                // The style is applied first, and only then does the race observer start inside
                // this block.
                submitStyle(getString(R.string.style_transparent))
                // The own race's route on the ready map (DispatchFunction 12).
                viewModel.race.observe(viewLifecycleOwner) { DispatchFunction(this@CompareFragment, 12, this).invoke(it) }
            }


            btCompare.apply {
                // Resolved from the theme attribute against the button itself, so it follows the
                // button's theme.
                rippleColor =
                    ThemeAttributeResolver.resolveColorStateList(R.attr.primary_light, this)
                setOnClickListener {
                    viewModel.compare()
                }
            }


            tbCompare.setOnClickListener {
                findNavController().navigateUp()
            }
        }


        viewModel.profile.observe(viewLifecycleOwner) {

        }
        viewModel.participant.observe(viewLifecycleOwner) {

        }
    }
}
