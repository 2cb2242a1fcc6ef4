package M2

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/** androidx.room.Room under its R8 name: b = databaseBuilder. */
object h_2 {
    @JvmStatic
    fun <T : RoomDatabase> b(context: Context, klass: Class<T>, name: String): u_2 = u_2(Room.databaseBuilder(context, klass, name))
}
