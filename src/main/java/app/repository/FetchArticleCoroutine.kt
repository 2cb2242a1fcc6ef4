/*
 * Loads one article for the current event from the API, stores it through the DAO, then returns
 * it.
 */
package app.repository

import nu.veldezo.event_core.util.AppColors
import nu.veldezo.event_core.data.model.Article

internal suspend fun fetchArticleCoroutine(repository: ArticleRepository, articleId: Long): Article {
    val article = repository.articleApi.getArticle(articleId, AppColors.currentEventId())
    repository.articleDao.insertArticle(article)
    return article
}
