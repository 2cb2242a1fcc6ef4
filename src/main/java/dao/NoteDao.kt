/*
 * Declares a Room DAO interface that defines no database operations of its own.
 */
package dao

import androidx.room.Dao

@Dao
interface NoteDao
