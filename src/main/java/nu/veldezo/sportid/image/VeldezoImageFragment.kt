/*
 * Builds the Veldezo-styled image screen from the same arguments and shared ImageViewModel as the
 * Material variant, with an extra Done button. It reads the type and config from its arguments and
 * tints the capture, submit and progress controls when the config has a tint color. Clicks on
 * close, cancel, submit, retry and done go to the view model. Loading state drives the spinner and
 * the submit button, and a present error reveals retry.
 */
package nu.veldezo.sportid.image

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.camera.core.O_2
import androidx.camera.core.c
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import base.ImageConfig
import container.ComponentContainer
import di.ImageFragmentHost
import image.ImageViewModel
import nu.veldezo.sportid.R
import nu.veldezo.sportid.databinding.FragmentVeldezoImageBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class VeldezoImageFragment : Fragment(R.layout.fragment_veldezo_image), ImageFragmentHost {

    private val binding by c.X(this, FragmentVeldezoImageBinding::bind) {}

    private val viewModel: ImageViewModel by activityViewModel()

    private val type by lazy {
        // Arguments are the activity's extras, so a missing type gives ACCOUNT and an out-of-range
        // ordinal throws.
        `ImageViewModel$Type`.entries[requireArguments().getInt(CONFIG_VIEWMODEL_TYPE, 0)]
    }

    private val config by lazy {
        requireArguments().getParcelable(CONFIG_EXTRAS, ImageConfig::class.java) ?: ImageConfig()
    }

    override fun getComponent(): O_2 = ComponentContainer.get()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The tint colors text on the retry and done buttons here, not on cancel.
        config.tintColor?.also {
            val colorStateList = ColorStateList.valueOf(it)
            binding.buttonCapture.imageTintList = colorStateList
            binding.buttonSubmit.backgroundTintList = colorStateList
            binding.progressSubmit.indeterminateTintList = colorStateList
            binding.buttonRetry.setTextColor(it)
            binding.buttonDone.setTextColor(it)
        }

        binding.buttonClose.setOnClickListener { viewModel.onCloseClicked() }
        binding.buttonCancel.setOnClickListener { viewModel.onCancelClicked() }
        binding.buttonSubmit.apply {
            setText(type.submit)
            setOnClickListener { viewModel.onSubmitClicked() }
        }
        binding.buttonRetry.setOnClickListener { viewModel.onRetryClicked() }
        // Done forwards to onDoneClicked, which the Material screen has no button for.
        binding.buttonDone.setOnClickListener { viewModel.onDoneClicked() }


        viewModel.state.observe(viewLifecycleOwner) { loading ->
            binding.progressSubmit.isVisible = loading
            // Submit stays disabled for as long as loading is true, so it cannot be pressed twice.
            binding.buttonSubmit.isEnabled = !loading
        }
        // Retry appears for any non-null error and hides when the error clears to null.
        viewModel.errors.observe(viewLifecycleOwner) { error ->
            binding.buttonRetry.isVisible = error != null
        }
    }

    companion object
}
