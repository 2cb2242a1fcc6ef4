package app.backup

import android.content.SharedPreferences
import app.preferences.AppPreferences

/** The preferences the Android backup keeps (unique_identifier). */
object BackupPreferences {
    val shouldBackupPreferences: SharedPreferences get() = AppPreferences.shouldBackupPreferences
}
