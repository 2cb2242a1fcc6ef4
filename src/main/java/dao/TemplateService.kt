/*
 * Declared as an abstract class so it can hold a concrete method beside the queries that Room
 * generates.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.Template

/** Text templates of an event; applyTemplates fills "{{key}}" placeholders from them. */
@Dao
abstract class TemplateService {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(templates: List<Template>)

    @Query("SELECT * FROM template WHERE chatId = :chatId")
    abstract suspend fun getTemplates(chatId: Long): List<Template>

    /**
     * Replaces placeholders in list order. For example, "Hi {{name}}" with key name and value Ana
     * gives "Hi Ana". With no templates, the text comes back unchanged.
     */
    open suspend fun applyTemplates(text: String, chatId: Long): String =
        getTemplates(chatId).fold(text) { acc, t -> acc.replace("{{${t.key}}}", t.value) }
}
