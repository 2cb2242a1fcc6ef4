/*
 * Shows a bottom sheet for an FAQ article that hides rather than collapses when dragged down,
 * tints its progress bar, and starts FaqArticleAction.GetTabs each time its view is created.
 */
package nu.veldezo.event_core.feature.article.faq

import com.google.android.material.bottomsheet.BottomSheetDialog
import nu.veldezo.event_core.util.AppColors
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import nu.veldezo.event_core.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import me.FaqArticleAction
import nu.veldezo.event_core.databinding.FragmentFaqArticleBottomSheetBinding

@AndroidEntryPoint
class FaqArticleBottomSheetFragment : Hilt_FaqArticleBottomSheetFragment() {

    private val binding by viewBinding(FragmentFaqArticleBottomSheetBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Same cast as the other sheets, but only skipCollapsed is set here; the state is left as is.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.skipCollapsed = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps content's layout animations from also animating the sheet's parent views.
        binding.content.layoutTransition.setAnimateParentHierarchy(false)

        binding.progressBar.indeterminateTintList = AppColors.primaryColorStateList()

        // lifecycleScope belongs to the fragment, not its view, so the call is cancelled only when
        // the fragment is destroyed and can outlive a recreated view.
        lifecycleScope.launch {
            FaqArticleAction.GetTabs.execute()
        }
    }
}
