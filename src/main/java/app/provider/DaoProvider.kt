/*
 * Provides database access objects and the services built on them, picking the result by the kind
 * number. Every branch calls the wrapped source provider's get and casts the result, so the source
 * must yield the type that the branch expects. That is a CloseDatabase for kinds 0 to 17, the
 * matching DAO for kinds 18 to 20, and a CloseChannelConfig for any other kind. Kinds 0 to 17 each
 * fetch one DAO from the database and pass it to ProvisionChecks.requireProvided before returning
 * it. From kind 18 on, the source's value is wrapped in a new service.
 */
package app.provider

import app.chat.ChatStorageService
import app.chat.EventTypeTranslationSync
import app.chat.PublisherSyncer
import chat.SocketService
import com.google.android.gms.measurement.internal.a_2
import com.garnoro.close.persistence.CloseDatabase
import com.thecloseapp.close.channel.sdk.CloseChannelConfig
import dagger.internal.c
import dao.ChatStorageDao
import dao.EventTypeDao
import dao.PublisherDao
import inject.ProvisionChecks

class DaoProvider(@JvmField val source: c, @JvmField val kind: Int) : c {
  // The module is not needed here; every value comes from the source provider.
  constructor(module: a_2, source: c, kind: Int) : this(source, kind)

  override fun get(): Any {
    when (kind) {
      // If the source and kind are paired wrongly, the cast fails at the first get call, not at
      // construction.
      0 -> return (source.get() as CloseDatabase).conversationDao().also { ProvisionChecks.requireProvided(it) }
      1 -> return (source.get() as CloseDatabase).contactDao().also { ProvisionChecks.requireProvided(it) }
      2 -> return (source.get() as CloseDatabase).inboxDao().also { ProvisionChecks.requireProvided(it) }
      3 -> return (source.get() as CloseDatabase).messageDao().also { ProvisionChecks.requireProvided(it) }
      4 -> return (source.get() as CloseDatabase).teamDao().also { ProvisionChecks.requireProvided(it) }
      5 -> return (source.get() as CloseDatabase).chatMessageDao().also { ProvisionChecks.requireProvided(it) }
      6 -> return (source.get() as CloseDatabase).userDao().also { ProvisionChecks.requireProvided(it) }
      7 -> return (source.get() as CloseDatabase).chatStorageDao().also { ProvisionChecks.requireProvided(it) }
      8 -> return (source.get() as CloseDatabase).noteDao().also { ProvisionChecks.requireProvided(it) }
      9 -> return (source.get() as CloseDatabase).eventTypeDao().also { ProvisionChecks.requireProvided(it) }
      10 -> return (source.get() as CloseDatabase).taskDao().also { ProvisionChecks.requireProvided(it) }
      11 -> return (source.get() as CloseDatabase).attachmentDao().also { ProvisionChecks.requireProvided(it) }
      12 -> return (source.get() as CloseDatabase).invitationDao().also { ProvisionChecks.requireProvided(it) }
      13 -> return (source.get() as CloseDatabase).channelDao().also { ProvisionChecks.requireProvided(it) }
      14 -> return (source.get() as CloseDatabase).sessionDao().also { ProvisionChecks.requireProvided(it) }
      15 -> return (source.get() as CloseDatabase).readReceiptDao().also { ProvisionChecks.requireProvided(it) }
      16 -> return (source.get() as CloseDatabase).syncStateDao().also { ProvisionChecks.requireProvided(it) }
      17 -> return (source.get() as CloseDatabase).publisherDao().also { ProvisionChecks.requireProvided(it) }
      // A new syncer is built on each call, and this provider caches nothing.
      18 -> return EventTypeTranslationSync(source.get() as EventTypeDao)
      19 -> return PublisherSyncer(source.get() as PublisherDao)
      20 -> return ChatStorageService(source.get() as ChatStorageDao)
      else -> return SocketService(source.get() as CloseChannelConfig)
    }
  }
}
