/*
 * Provides one of several app-wide objects for a Dagger-style provider interface, picking it by
 * the kind number given at construction. Kinds 0 to 8 read the Application or the channel config
 * from the owner, which must then be an a_2. Any other kind treats the owner as a
 * TemplateServiceProvider and wraps its TemplateService in a ConditionService. Kinds 2, 3, 5 and 8
 * build a new object on every call.
 */
package app.provider

import android.app.Application
import chat.ConditionService
import chat.TemplateService
import chat.TemplateServiceProvider
import com.google.android.gms.measurement.internal.a_2
import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.facade.ChatMessageApiFacade
import com.garnoro.close.persistence.CloseDatabase
import com.garnoro.close.sa.api.SmartAccessApiClient
import com.thecloseapp.close.channel.sdk.CloseChannelConfig
import dagger.internal.c
import analytics.AnalyticsTracker
import inject.ProvisionChecks
import prefs.PreferenceUtils
import storage.CloseDatabaseFactory

class AppProvider(@JvmField val kind: Int, @JvmField val owner: Any) : c {
  override fun get(): Any {
    when (kind) {
      0 -> return ((owner as a_2).b as Application).also { ProvisionChecks.requireProvided(it) }
      1 -> return PreferenceUtils.getAppPreferences(((owner as a_2).b as Application).applicationContext)
      2 -> return ChatMessageApiFacade()
      3 -> return SmartAccessApiClient()
      4 -> return ((owner as a_2).c_2 as CloseChannelConfig).also { ProvisionChecks.requireProvided(it) }
      5 -> return CloserApiClient((owner as a_2).c_2 as CloseChannelConfig)
      6 -> return ((owner as a_2).b as Application).applicationContext
      // Creates the shared database once, guarded by the database lock.
      7 -> return ((owner as a_2).b as Application).applicationContext.let { context ->
          CloseDatabase.instance ?: synchronized(lock = CloseDatabase.lock) {
            CloseDatabase.instance ?: CloseDatabaseFactory.build(context).also {
              CloseDatabase.instance = it
            }
          }
        }
      8 -> return AnalyticsTracker(((owner as a_2).b as Application).applicationContext)
      else -> return ConditionService((owner as TemplateServiceProvider).get() as TemplateService)
    }
  }
}
