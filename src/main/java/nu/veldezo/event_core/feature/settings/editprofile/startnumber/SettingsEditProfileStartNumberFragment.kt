package nu.veldezo.event_core.feature.settings.editprofile.startnumber

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import base.BaseFragment
import navigation.lazyNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileStartNumberBinding
import qf.StartNumberEvent
import qf.StartNumberViewModel

/** Editing the profile's start number from the settings: save a new one or remove it. */
class SettingsEditProfileStartNumberFragment : BaseFragment(R.layout.fragment_settings_edit_profile_start_number) {

    val viewModel: StartNumberViewModel by viewModels()

    private val navController by lazyNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentSettingsEditProfileStartNumberBinding.bind(view)
        binding.close.setOnClickListener { navController.navigateUp() }
        binding.input.setText(viewModel.startNumber.value)
        binding.input.doAfterTextChanged { viewModel.onStartNumberChanged(it?.toString().orEmpty()) }
        binding.save.setOnClickListener { viewModel.save() }
        viewModel.valid.observe(viewLifecycleOwner) { binding.save.isEnabled = it }
        viewModel.message.observe(viewLifecycleOwner) { binding.message.text = it?.let(::getString) }
        viewModel.events.observe(viewLifecycleOwner) { if (it is StartNumberEvent.Saved) navController.navigateUp() }
    }
}
