/*
 * Builds the email-editing settings screen. It attaches listeners to a layout binding and passes
 * ProfileEditViewModel's loading, emailDisplay and saveStatus, plus StartupViewModel's
 * profileLiveData, together with the view lifecycle owner to handler objects that each receive
 * this fragment. The back and save buttons take two EmailClickHandler instances, and the email
 * field takes an EmailTextHandler. Both view models come from ViewModelLazy, so each is created
 * only when onViewCreated first reads it.
 */
package nu.veldezo.event_core.feature.settings.editprofile.email

import android.os.Bundle
import android.view.View
import androidx.camera.core.c
import androidx.camera.core.impl.utils.executor.g_2
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import insets.InsetsCompat
import dagger.hilt.android.AndroidEntryPoint
import app.dashboard.BindingFactory
import databinding.SettingsEditProfileEmailBinding
import editprofileemail.EmailActionHandler
import editprofileemail.EmailClickHandler
import editprofileemail.EmailTextHandler
import editprofileemail.EmailViewModelProducer
import app.eventfilter.FunctionObserver
import app.eventfilter.ViewModelProviderLambda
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
class SettingsEditProfileEmailFragment :
	Hilt_SettingsEditProfileEmailFragment() {

	val binding: SettingsEditProfileEmailBinding by c.X(
		this,
		EmailActionHandler.INSTANCE,
		BindingFactory(3)
	)

	// The store owner is resolved lazily and shared by the store and extras producers
	val viewModel: ProfileEditViewModel by run {
		val ownerLazy = g_2.q(EmailViewModelProducer<Any>(this, 3))
		// The arguments are the class, then the store, factory and extras producers, in that
		// order. All three producers draw on ownerLazy, so they resolve the same owner.
		ViewModelLazy(
			ProfileEditViewModel::class,
			ViewModelOwnerProvider(ownerLazy, 6),
			ViewModelProviderLambda(this, 19, ownerLazy) as () -> ViewModelProvider.Factory,
			ViewModelOwnerProvider(ownerLazy, 7)
		)
	}
	/**
	 * The store, factory and extras producers here are three separate EmailViewModelProducer
	 * instances, built with indices 0, 2 and 1. They do not share one owner.
	 */
	val sharedViewModel: StartupViewModel by ViewModelLazy(
		StartupViewModel::class,
		EmailViewModelProducer(this, 0),
		EmailViewModelProducer(this, 2),
		EmailViewModelProducer(this, 1)
	)
	/**
	 * This value is computed once per fragment instance at construction, before any view exists.
	 */
	val helper = ViewUtils.lifecycleFlow(this)

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {

		InsetsCompat.setInsetsListener(binding.root, CallbackHub(13, this))

		binding.backButton.setOnClickListener(EmailClickHandler(this, 0))

		g_2.w(binding.emailInput.editText, EmailTextHandler(this, 0))


		binding.saveButton.setOnClickListener(EmailClickHandler(this, 1))

		binding.progress.indeterminateTintList = AppColors.progressTint()


		// Only viewLifecycleOwner is passed, never the fragment itself. Whatever is registered is
		// therefore scoped to the current view, which can be destroyed and recreated while this
		// fragment instance lives.
		viewModel.loading.f(viewLifecycleOwner, FunctionObserver(EmailTextHandler(this, 1), 12))

		viewModel.emailDisplay.f(viewLifecycleOwner, FunctionObserver(EmailTextHandler(this, 2), 12))

		// saveStatus goes through c.C, not the .f call used for the other streams.
		c.C(viewModel.saveStatus, viewLifecycleOwner, ObserverAdapter(3, this))


		sharedViewModel.profileLiveData.f(viewLifecycleOwner, CallbackHandler(4, this))
	}

}
