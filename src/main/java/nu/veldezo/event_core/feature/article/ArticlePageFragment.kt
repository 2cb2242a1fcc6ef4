/*
 * Lays out an article's page. It adds the featured and general card fragments once, routes a tap
 * on either card to a new article sheet, and shows the card that matches the article held by the
 * parent ArticleFragment's view model.
 */
package nu.veldezo.event_core.feature.article

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import base.BaseFragment
import nu.veldezo.event_core.R

/** The page of an [ArticleFragment]: the article's card (featured with an image, general without); a tap on it opens the whole article. */
class ArticlePageFragment : BaseFragment(R.layout.fragment_article_page) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs only on first creation; after a restore the fragment manager re-adds the children
        // itself, so adding them again would duplicate them.
        if (savedInstanceState == null) childFragmentManager.commit {
            add(R.id.featured, FeaturedArticleFragment())
            add(R.id.general, GeneralArticleFragment())
        }
        val featured = view.findViewById<View>(R.id.featured)
        val general = view.findViewById<View>(R.id.general)
        val open = View.OnClickListener { ArticleBottomSheetFragment().show(childFragmentManager, null) }
        featured.setOnClickListener(open)
        general.setOnClickListener(open)
        (requireParentFragment() as ArticleFragment).viewModel.article.observe(viewLifecycleOwner) { article ->
            featured.isVisible = article?.imageUrl != null
            // At most one card is visible: the featured card when there is an image, the general
            // card when there is none, and neither while the article is null.
            general.isVisible = article != null && article.imageUrl == null
        }
    }
}
