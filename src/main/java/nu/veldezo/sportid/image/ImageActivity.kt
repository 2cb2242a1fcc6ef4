/*
 * Hosts the image screen. It reads its setup from the launch intent's extras, applies the image
 * theme and an optional transition, and primes the shared ImageViewModel with a type and an image
 * id. It then adds a Material or a Veldezo fragment, chosen by a theme attribute. The fragment
 * gets the same extras as its arguments and shares the view model, so its buttons drive the events
 * observed here, which set the result, show error toasts or finish the activity.
 */
package nu.veldezo.sportid.image

import android.os.Bundle
import android.util.TypedValue
import android.widget.Toast
import androidx.fragment.app.commit
import base.BaseActivity as ImageActivityBase
import base.ImageConfig
import image.ImageViewModel
import nu.veldezo.sportid.R
import nu.veldezo.sportid.SportIdDesign
import nu.veldezo.sportid.databinding.ActivityImageBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.LazyThreadSafetyMode

class ImageActivity : ImageActivityBase() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityImageBinding.inflate(layoutInflater) }

    val viewModel: ImageViewModel by viewModel()

    private val source by lazy { intent.getIntExtra(CONFIG_HOST_SOURCE, DEFAULT_INDEX) }

    private val origin by lazy { intent.getIntExtra(CONFIG_HOST_ORIGIN, DEFAULT_INDEX) }

    private val type by lazy {
        // The extra holds an ordinal, so a missing extra gives ACCOUNT and a value outside entries
        // throws on first access.
        `ImageViewModel$Type`.entries[intent.getIntExtra(CONFIG_VIEWMODEL_TYPE, DEFAULT_INDEX)]
    }

    /**
     * Stays 0 when the extra is absent.
     */
    private val imageId by lazy { intent.getLongExtra(CONFIG_VIEWMODEL_IMAGE_ID, 0L) }

    private val config by lazy {
        intent.extras?.getParcelable(CONFIG_EXTRAS, ImageConfig::class.java) ?: ImageConfig()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to the default image theme when the host theme does not define one
        val typedValue = TypedValue().takeIf { theme.resolveAttribute(R.attr.Theme_SportId_Image, it, true) }
        val imageTheme = typedValue?.resourceId ?: R.style.Theme_SportId_Image

        // The theme is set before setContentView so the inflated layout picks it up.
        setTheme(imageTheme)
        setContentView(binding.root)

        // Only a two-element array is used, with the first entry as the enter animation and the
        // second as the exit animation.
        if (config.animationOverride?.size == 2) {
            config.animationOverride?.apply {
                overridePendingTransition(this[0], this[1])
            }
        }

        // These are set before the fragment is added, so the fragment reads them through the
        // shared view model.
        viewModel.type = type
        viewModel.imageId = imageId

        val designValue = TypedValue().takeIf { theme.resolveAttribute(R.attr.Theme_SportId_Design, it, true) }

        // Attribute data 1 selects Material. A missing attribute, 0 or any other value selects the
        // Veldezo design.
        val design = when (designValue?.data ?: 0) {
            0 -> SportIdDesign.VELDEZO
            1 -> SportIdDesign.MATERIAL
            else -> SportIdDesign.VELDEZO
        }

        val fragment = when (design) {
            SportIdDesign.MATERIAL -> MaterialImageFragment().apply {
                arguments = intent.extras ?: Bundle.EMPTY
            }
            else -> VeldezoImageFragment().apply {
                arguments = intent.extras ?: Bundle.EMPTY
            }
        }

        supportFragmentManager.commit {
            add(R.id.layout_content, fragment, null)
        }

        // Each event overwrites the result, so the last one before finishing decides between OK
        // and CANCELED.
        viewModel.events.observe(this) { setResult(RESULT_OK) }
        viewModel.stateEvents.observe(this) { setResult(RESULT_CANCELED) }
        viewModel.errorEvents.observe(this) { error ->
            Toast.makeText(this, error.toString(), Toast.LENGTH_SHORT).show()
        }
        viewModel.finishEvents.observe(this) { finish() }
    }

    /**
     * Back presses do nothing here, so leaving the screen goes through the view model's finish
     * event.
     */
    override fun onBackPressed() {}

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
