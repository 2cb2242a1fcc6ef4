/*
 * Bundles the article API and DAO used by fetchArticleCoroutine.
 */
package app.repository

import api.ArticleApi
import dao.ArticleDao

class ArticleRepository(
    val articleApi: ArticleApi,
    val articleDao: ArticleDao,
)
