/*
 * Shows an article in a bottom sheet backed by an ArticleViewModel shared with the grandparent
 * fragment: article fills the title and an HTML description with tappable links, and articleState
 * switches between the progress bar and the content.
 */
package nu.veldezo.event_core.feature.article

import nu.veldezo.event_core.util.AppColors
import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import nu.veldezo.event_core.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import le.ArticleViewModel
import nu.veldezo.event_core.databinding.FragmentArticleBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

@AndroidEntryPoint
class ArticleBottomSheetFragment : Hilt_ArticleBottomSheetFragment() {

    private val binding by viewBinding(FragmentArticleBottomSheetBinding::bind)

    /**
     * Sibling fragments under the same grandparent get this one ViewModel instance, and if the
     * fragment is not nested two levels deep, requireParentFragment throws.
     */
    val viewModel: ArticleViewModel by viewModels(
        { requireParentFragment().requireParentFragment() },
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.skipCollapsed = true
            behavior.state = 3
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Layout-change animations stay inside content rather than also animating the sheet around
        // it.
        binding.content.layoutTransition.setAnimateParentHierarchy(false)

        binding.progressBar.indeterminateTintList = AppColors.primaryColorStateList()

        viewModel.article.observe(viewLifecycleOwner) { article ->
            binding.root.isEnabled = article != null

            // On null the root is disabled and the last shown text stays.
            if (article == null) return@observe

            binding.title.text = article.title
            binding.description.apply {
                text = HtmlCompat.fromHtml(
                    article.description.full,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                linksClickable = true
                movementMethod = LinkMovementMethod.getInstance()
                setLinkTextColor(AppColors.linkColor())
            }
        }

        viewModel.articleState.observe(viewLifecycleOwner) { resource ->
            binding.progressBar.isInvisible = !resource.isLoading
            binding.content.isInvisible = !resource.isSuccess
        }
    }
}
