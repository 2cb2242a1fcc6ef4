/*
 * Shows the settings pages published by its view model as a list, with a close button that pops
 * the navigation back stack. The root gets top padding equal to the system bar inset, so the
 * content clears the status bar. No bottom padding is applied.
 */
package nu.veldezo.event_core.feature.settings.feature

import nu.veldezo.event_core.feature.settings.SettingsAdapter
import navigation.lazyNavController

import nu.veldezo.event_core.util.viewBinding

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentSettingsFeaturesBinding

@AndroidEntryPoint
class SettingsFeaturesFragment : Hilt_SettingsFeaturesFragment() {
    private val binding by viewBinding(FragmentSettingsFeaturesBinding::bind)

    private val viewModel: SettingsFeaturesViewModel by viewModels()

    private val navController by lazyNavController()
    val navigatorLazy get() = lazyOf(navController)

    /**
     * Held as a field, so it outlives the view. Each new view reattaches it, and the pages
     * observer resubmits the current list.
     */
    private val adapter = SettingsAdapter { }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Window insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(top = systemBars.top)
            insets
        }

        binding.close.setOnClickListener {
            navController.popBackStack()
        }

        binding.settings.adapter = adapter
        viewModel.pages.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
