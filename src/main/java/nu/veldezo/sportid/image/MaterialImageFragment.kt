/*
 * Builds the Material-styled image screen. It reads the screen type and config from its arguments,
 * tints its controls when the config has a tint color, and forwards button clicks to the
 * ImageViewModel it shares with the host activity. It then reflects the view model's loading state
 * on the submit button and the progress indicator, and shows retry while an error is present.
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
import nu.veldezo.sportid.databinding.FragmentMaterialImageBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MaterialImageFragment : Fragment(R.layout.fragment_material_image), ImageFragmentHost {

    private val binding by c.X(this, FragmentMaterialImageBinding::bind) {}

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
        // Without a tint color, the layout's own colors stay in place.
        config.tintColor?.also {
            val colorStateList = ColorStateList.valueOf(it)
            binding.buttonCapture.imageTintList = colorStateList
            binding.buttonSubmit.backgroundTintList = colorStateList
            binding.progressSubmit.indeterminateTintList = colorStateList
            binding.buttonCancel.setTextColor(it)
        }

        binding.buttonClose.setOnClickListener { viewModel.onCloseClicked() }
        binding.buttonSubmit.apply {
            // The label follows the type; for example, LOCATION shows image_submit_location.
            setText(type.submit)
            setOnClickListener { viewModel.onSubmitClicked() }
        }
        binding.buttonCancel.setOnClickListener { viewModel.onCancelClicked() }
        binding.buttonRetry.setOnClickListener { viewModel.onRetryClicked() }

        viewModel.state.observe(viewLifecycleOwner) { loading ->
            binding.progressSubmit.isVisible = loading
            // Submit is disabled while the spinner shows, which blocks a second submit during
            // loading.
            binding.buttonSubmit.isEnabled = !loading
        }
        // Any non-null error shows retry, and null hides it again.
        viewModel.errors.observe(viewLifecycleOwner) { error ->
            binding.buttonRetry.isVisible = error != null
        }
    }

    companion object
}
