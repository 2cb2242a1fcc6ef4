package nu.veldezo.event_core.feature.article

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import base.BaseFragment
import le.ArticleViewModel
import nu.veldezo.event_core.R

/** An article ("articleId" argument): the host whose ViewModel its page's cards and article sheet share. */
class ArticleFragment : BaseFragment(R.layout.fragment_article) {
    val viewModel: ArticleViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) childFragmentManager.commit { add(R.id.article_page, ArticlePageFragment()) }
    }
}
