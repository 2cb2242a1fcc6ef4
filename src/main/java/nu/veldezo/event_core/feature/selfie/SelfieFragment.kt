package nu.veldezo.event_core.feature.selfie

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import coil.load
import kotlinx.coroutines.launch
import navigation.lazyNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentSelfieBinding
import selfie.SelfieUploader
import selfie.SelfieViewModel

/**
 * The event's selfie: a photo taken with the camera is cropped square and shown under the event's
 * overlay; share sends it as a JPEG, upload sends it to the event and closes the screen once the
 * event has it.
 */
class SelfieFragment : BaseFragment(R.layout.fragment_selfie) {

    val navigatorLazy = lazyNavController()

    val viewModel: SelfieViewModel by viewModels()

    private val takePhoto = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { photo ->
        if (photo != null) {
            // A new photo is written to a new file when shared.
            viewModel.savedUri = null
            viewModel.cropSource.value = photo
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentSelfieBinding.bind(view)
        binding.close.setOnClickListener { navigatorLazy.value.navigateUp() }
        binding.take.setOnClickListener { takePhoto.launch(null) }
        binding.share.isEnabled = false
        binding.upload.isEnabled = false
        // SelfieUploader posts true once the upload returned the selfie.
        viewModel.error.observe(viewLifecycleOwner) { uploaded -> if (uploaded) navigatorLazy.value.navigateUp() }
        viewModel.loadingView.observe(viewLifecycleOwner) { binding.progress.isVisible = it }
        viewModel.overlayView.observe(viewLifecycleOwner) { binding.overlay.load(it.imageUrl) }
        viewModel.cropView.observe(viewLifecycleOwner) { selfie ->
            binding.selfie.setImageBitmap(selfie)
            binding.share.isEnabled = true
            binding.share.setOnClickListener { viewModel.useSelfie(selfie, ::share) }
            binding.upload.isEnabled = true
            binding.upload.setOnClickListener {
                viewModel.useSelfie(selfie) { uri -> viewLifecycleOwner.lifecycleScope.launch { SelfieUploader(viewModel, uri) } }
            }
        }
    }

    private fun share(uri: Uri) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("image/jpeg")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(send, null))
    }
}
