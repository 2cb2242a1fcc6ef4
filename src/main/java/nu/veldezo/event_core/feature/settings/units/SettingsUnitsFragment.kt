/*
 * Shows the preference pages published by its view model as a list, with a close button that pops
 * the navigation back stack. The root gets top padding equal to the system bar inset so the
 * content clears the status bar. The adapter is a field, so each new view reattaches it and
 * receives the list again.
 */
package nu.veldezo.event_core.feature.settings.units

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
import nu.veldezo.event_core.databinding.FragmentSettingsUnitsBinding

@AndroidEntryPoint
class SettingsUnitsFragment : Hilt_SettingsUnitsFragment() {
    private val binding by viewBinding(FragmentSettingsUnitsBinding::bind)

    private val viewModel: SettingsUnitsViewModel by viewModels()

    private val navController by lazyNavController()
    val navigatorLazy get() = lazyOf(navController)

    private val adapter = SettingsAdapter { }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Window insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(top = systemBars.top)
            // Returning the insets unchanged leaves them unconsumed for the child views.
            insets
        }

        binding.close.setOnClickListener {
            navController.popBackStack()
        }

        binding.preferences.adapter = adapter
        viewModel.pages.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
