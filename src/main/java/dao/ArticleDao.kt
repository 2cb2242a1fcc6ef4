/*
 * Saves articles, replacing any row with the same key, and streams one article by id as LiveData,
 * which is null while the article is missing.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.Article

@Dao
interface ArticleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertArticle(article: Article)

    @Query("SELECT * FROM article WHERE id = :id")
    fun observeArticle(id: Long): LiveData<Article?>
}
