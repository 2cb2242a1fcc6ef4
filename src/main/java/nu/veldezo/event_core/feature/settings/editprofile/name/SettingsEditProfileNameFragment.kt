/*
 * Builds the name-editing settings screen. It holds separate first- and last-name inputs, an ok
 * button, a save button and a loader. EditProfileNameObserver instances serve both roles here:
 * indices 3 and 4 are passed with the two text fields, and indices 0 to 2 are wrapped in
 * FunctionObserver for the view model streams. The view model wiring matches the email and gender
 * fragments, except that StartupViewModel's producers are wrapped in casting lambdas.
 */
package nu.veldezo.event_core.feature.settings.editprofile.name

import android.os.Bundle
import android.view.View
import androidx.camera.core.c
import androidx.camera.core.impl.utils.executor.g_2
import androidx.lifecycle.ViewModelLazy
import insets.InsetsCompat
import dagger.hilt.android.AndroidEntryPoint
import app.dashboard.BindingFactory
import databinding.FragmentSettingsEditProfileNameBinding
import editProfileName.EditProfileNameBinder
import editProfileName.EditProfileNameObserver
import editProfileName.EditProfileNameViewModelOwner
import editProfileName.NameClickHandler
import app.eventfilter.FunctionObserver
import app.eventfilter.ViewModelProviderLambda
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.main.StartupViewModel
import observers.ObserverAdapter
import profile.edit.CallbackHandler
import profile.edit.ProfileEditViewModel
import profile.edit.ViewModelOwnerProvider
import nu.veldezo.event_core.util.AppColors
import app.ui.CallbackHub
import app.ui3.ViewUtils

@AndroidEntryPoint
@Suppress("UNCHECKED_CAST")
class SettingsEditProfileNameFragment :
	Hilt_SettingsEditProfileNameFragment() {

	/**
	 * A bind function reference is passed here, where the other profile fragments pass a singleton
	 * object.
	 */
	val binding: FragmentSettingsEditProfileNameBinding by c.X(
		this,
		EditProfileNameBinder::bind,
		BindingFactory(3)
	)

	// The store owner is resolved lazily and shared by the store and extras producers
	val viewModel: ProfileEditViewModel by run {
		val ownerLazy = g_2.q(EditProfileNameViewModelOwner(this, 3))
		// Nothing is created until viewModel is first read. After that, the single instance is
		// reused for every access.
		ViewModelLazy(
			ProfileEditViewModel::class,
			ViewModelOwnerProvider(ownerLazy, 10),
			ViewModelProviderLambda(this, 27, ownerLazy) as () -> ViewModelProvider.Factory,
			ViewModelOwnerProvider(ownerLazy, 11)
		)
	}
	/**
	 * Each lambda invokes a fresh EditProfileNameViewModelOwner and casts the result. If a
	 * producer returns any other type, a ClassCastException is thrown on the first read of
	 * sharedViewModel.
	 */
	val sharedViewModel: StartupViewModel by ViewModelLazy(
		StartupViewModel::class,
		{ EditProfileNameViewModelOwner(this, 0)() as ViewModelStore },
		{ EditProfileNameViewModelOwner(this, 2)() as ViewModelProvider.Factory },
		{ EditProfileNameViewModelOwner(this, 1)() as CreationExtras }
	)
	val helper = ViewUtils.lifecycleFlow(this)

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {

		InsetsCompat.setInsetsListener(binding.root, CallbackHub(14, this))

		// The ok button and the save button take separate NameClickHandler instances, with indices
		// 0 and 1.
		binding.okButton.setOnClickListener(NameClickHandler(this, 0))
		// The first-name field takes index 3 and the last-name field takes index 4, so the two
		// inputs reach distinct handlers.
		g_2.w(binding.firstNameInput.editText, EditProfileNameObserver(this, 3))

		g_2.w(binding.lastNameInput.editText, EditProfileNameObserver(this, 4))


		binding.saveButton.setOnClickListener(NameClickHandler(this, 1))

		binding.loader.indeterminateTintList = AppColors.progressTint()

		// loading, firstNameState and lastNameState all use FunctionObserver index 16, with
		// EditProfileNameObserver indices 0, 1 and 2.
		viewModel.loading.f(viewLifecycleOwner, FunctionObserver(EditProfileNameObserver(this, 0), 16))
		viewModel.firstNameState.f(viewLifecycleOwner, FunctionObserver(EditProfileNameObserver(this, 1), 16))
		viewModel.lastNameState.f(viewLifecycleOwner, FunctionObserver(EditProfileNameObserver(this, 2), 16))

		c.C(viewModel.saveStatus, viewLifecycleOwner, ObserverAdapter(7, this))

		// The profile stream from the shared StartupViewModel is registered last, scoped to
		// viewLifecycleOwner.
		sharedViewModel.profileLiveData.f(viewLifecycleOwner, CallbackHandler(6, this))

	}


}
