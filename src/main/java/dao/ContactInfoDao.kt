package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.ContactInfo

@Dao
interface ContactInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertContactInfo(contactInfo: ContactInfo)

    @Query("SELECT * FROM contact_info WHERE eventId = :eventId")
    fun observeContactInfo(eventId: Long): LiveData<ContactInfo?>

    /** Drops the cached contact info so the next read loads it again. */
    @Query("DELETE FROM contact_info")
    suspend fun refresh()
}
