package M2

import androidx.room.RoomDatabase

/**
 * RoomDatabase.Builder as R8 left it: e = the type converter instances, j = requireMigration,
 * k = allowDestructiveMigrationOnDowngrade (j false with k true is fallbackToDestructiveMigration);
 * a() builds.
 */
class u_2(private val builder: RoomDatabase.Builder<out RoomDatabase>) {
    @JvmField val e: MutableList<Any> = ArrayList()
    @JvmField var j: Boolean = true
    @JvmField var k: Boolean = false

    fun a(): RoomDatabase {
        e.forEach { builder.addTypeConverter(it) }
        if (!j) builder.fallbackToDestructiveMigration() else if (k) builder.fallbackToDestructiveMigrationOnDowngrade()
        return builder.build()
    }
}
