/*
 * Shows the general article view: link, icon and button text are tinted from AppColors, and each
 * articleState value from the grandparent-scoped ArticleViewModel is passed whole to binding.bind.
 */
package nu.veldezo.event_core.feature.article

import nu.veldezo.event_core.util.AppColors
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import nu.veldezo.event_core.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import le.ArticleViewModel
import nu.veldezo.event_core.databinding.ArticleGeneralBinding

@AndroidEntryPoint
class GeneralArticleFragment : Hilt_GeneralArticleFragment() {

    private val binding by viewBinding(ArticleGeneralBinding::bind)

    /**
     * The owner is the grandparent fragment, so this view shares state with sibling article views
     * there.
     */
    val viewModel: ArticleViewModel by viewModels(
        { requireParentFragment().requireParentFragment() },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.description.setLinkTextColor(AppColors.linkColor())
        binding.button.apply {
            iconTint = AppColors.primaryColorStateList()
            setTextColor(AppColors.buttonTextColor())
        }

        viewModel.articleState.observe(viewLifecycleOwner) { resource ->
            binding.bind(resource)
        }
    }
}
