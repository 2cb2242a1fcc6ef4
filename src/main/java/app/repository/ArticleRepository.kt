package app.repository

import app.api.ArticleApi
import dao.ArticleDao

/**
 * Plain holder; fetchArticleCoroutine reads both properties to fetch and cache articles.
 */
class ArticleRepository(
    val articleApi: ArticleApi,
    val articleDao: ArticleDao,
)
