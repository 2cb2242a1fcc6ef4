/*
 * Builds the gender-editing settings screen, with the same binding and lazy view model setup as
 * the other profile edit fragments. The back, save and gender buttons each take a
 * GenderActionHandler with indices 0, 1 and 2. ProfileEditViewModel's loading, gender and
 * roleInput go to GenderSelectionHandler instances, and saveStatus and profileLiveData go to
 * adapters. genderList keeps Gender constants in declaration order minus the final one: with four
 * constants it holds three, and with only one it is empty.
 */
package nu.veldezo.event_core.feature.settings.editprofile.gender

import android.os.Bundle
import android.view.View
import androidx.camera.core.c
import androidx.camera.core.impl.utils.executor.g_2
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import insets.InsetsCompat
import dagger.hilt.android.AndroidEntryPoint
import app.dashboard.BindingFactory
import databinding.SettingsEditProfileGenderBinding
import editprofilegender.GenderActionHandler
import editprofilegender.GenderBindingFactory
import editprofilegender.GenderInsetsListener
import editprofilegender.GenderSelectionHandler
import editprofilegender.GenderViewModelProducer
import app.eventfilter.FunctionObserver
import app.eventfilter.ViewModelProviderLambda
import app.main.StartupViewModel
import nu.veldezo.shared.data.model.Gender
import observers.ObserverAdapter
import profile.edit.CallbackHandler
import profile.edit.ProfileEditViewModel
import profile.edit.ViewModelOwnerProvider
import nu.veldezo.event_core.util.AppColors
import app.ui3.ViewUtils

@AndroidEntryPoint
@Suppress("UNCHECKED_CAST")
class SettingsEditProfileGenderFragment :
	Hilt_SettingsEditProfileGenderFragment() {

	val binding: SettingsEditProfileGenderBinding by c.X(
		this,
		GenderBindingFactory.INSTANCE,
		BindingFactory(3)
	)

	// The store owner is resolved lazily and shared by the store and extras producers
	val viewModel: ProfileEditViewModel by run {
		val ownerLazy = g_2.q(GenderViewModelProducer<Any>(this, 3))
		// The first read of viewModel creates the instance, and later reads reuse it. The store,
		// factory and extras producers come from ViewModelOwnerProvider with indices 8 and 9 and
		// ViewModelProviderLambda with index 22, all fed by ownerLazy.
		ViewModelLazy(
			ProfileEditViewModel::class,
			ViewModelOwnerProvider(ownerLazy, 8),
			ViewModelProviderLambda(this, 22, ownerLazy) as () -> ViewModelProvider.Factory,
			ViewModelOwnerProvider(ownerLazy, 9)
		)
	}
	val sharedViewModel: StartupViewModel by ViewModelLazy(
		StartupViewModel::class,
		GenderViewModelProducer(this, 0),
		GenderViewModelProducer(this, 2),
		GenderViewModelProducer(this, 1)
	)
	val helper = ViewUtils.lifecycleFlow(this)

	// All genders except the last one
	val genderList = Gender.values().dropLast(1)

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		// Unlike the email and name screens, insets are handled by a dedicated
		// GenderInsetsListener rather than CallbackHub.
		InsetsCompat.setInsetsListener(binding.root, GenderInsetsListener(this))

		binding.backButton.setOnClickListener(GenderActionHandler(this, 0))

		binding.saveButton.setOnClickListener(GenderActionHandler(this, 1))

		binding.progress.indeterminateTintList = AppColors.progressTint()

		// The gender button gets its own icon tint from AppColors, set before its click handler is
		// attached.
		binding.genderButton.setIconTint(AppColors.iconTint())

		binding.genderButton.setOnClickListener(GenderActionHandler(this, 2))

		// Three streams are bound here, each to a GenderSelectionHandler (indices 0 to 2) wrapped
		// in FunctionObserver with index 14. All three are scoped to viewLifecycleOwner.
		viewModel.loading.f(viewLifecycleOwner, FunctionObserver(GenderSelectionHandler(this, 0), 14))

		viewModel.gender.f(viewLifecycleOwner, FunctionObserver(GenderSelectionHandler(this, 1), 14))

		viewModel.roleInput.f(viewLifecycleOwner, FunctionObserver(GenderSelectionHandler(this, 2), 14))

		c.C(viewModel.saveStatus, viewLifecycleOwner, ObserverAdapter(6, this))

		// This is the only binding that reads from the StartupViewModel instance. It is registered
		// after every ProfileEditViewModel stream.
		sharedViewModel.profileLiveData.f(viewLifecycleOwner, CallbackHandler(5, this))

	}


}
