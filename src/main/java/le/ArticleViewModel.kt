/*
 * Holds the article id in the saved state handle and derives two streams from it: the stored
 * article, observed through the DAO, and the state of fetching it. Each new id given through
 * loadArticle switches both streams to that article.
 */
package le

import profile.edit.ModuleAccessor
import android.support.v4.media.session.b_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.repository.ArticleRepository
import app.repository.fetchArticleCoroutine
import network.json.Resource
import nu.veldezo.event_core.data.model.Article

/**
 * The article named by the "articleId" argument: the stored copy, and the state of fetching it
 * (null while the fetch runs).
 */
class ArticleViewModel(
    private val handle: SavedStateHandle,
    private val articleRepository: ArticleRepository,
    val analytics: ModuleAccessor,
) : ViewModel() {

    /**
     * Emits nothing until the handle has a value under this key, so neither stream below produces
     * anything before that.
     */
    private val articleId: LiveData<Long> = handle.getLiveData(KEY_ARTICLE_ID)

    val article: LiveData<Article?> = articleId.switchMap { articleRepository.articleDao.observeArticle(it) }

    /**
     * switchMap stops forwarding the old block's output when the id changes, so a late result for
     * an earlier article is not shown.
     */
    val articleState: LiveData<Resource<Article>?> = articleId.switchMap { id ->
        liveData {
            // Null comes first, so observers can show a loading state before the fetch returns.
            emit(null)
            emit(b_2.h { fetchArticleCoroutine(articleRepository, id) })
        }
    }

    fun loadArticle(id: Long) {
        // Setting the same id again still emits, which builds a new liveData block and runs the
        // fetch again.
        handle[KEY_ARTICLE_ID] = id
    }

    private companion object {
        const val KEY_ARTICLE_ID = "articleId"
    }
}
