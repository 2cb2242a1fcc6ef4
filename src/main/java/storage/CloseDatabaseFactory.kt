package storage

import android.content.Context
import androidx.room.Room
import com.garnoro.close.persistence.CloseDatabase

object CloseDatabaseFactory {
    /** Opens the chat store ("close_database.db"); a schema change rebuilds it, the server holds the data. */
    fun build(context: Context): CloseDatabase =
        Room.databaseBuilder(context.applicationContext, CloseDatabase::class.java, "close_database.db")
            .fallbackToDestructiveMigration()
            .build()
}
