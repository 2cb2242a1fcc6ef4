/*
 * Top-level getter that reads AppPreferences.shouldBackupPreferences on each access and keeps no
 * copy.
 */
package storage

import android.content.SharedPreferences
import app.preferences.AppPreferences

val shouldBackupPreferences: SharedPreferences get() = AppPreferences.shouldBackupPreferences
