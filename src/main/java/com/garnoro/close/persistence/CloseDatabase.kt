/*
 * Declares the Room database of the Close chat data: five entity tables at schema version 1. Room
 * generates the implementation of the class and of every DAO accessor below. The companion holds
 * the shared instance and a monitor for callers to create it under. Because exportSchema is false,
 * no schema file is written at build time.
 */
package com.garnoro.close.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import dao.AttachmentDao
import dao.ChannelDao
import dao.ChatDao
import dao.ChatMessageDao
import dao.ChatStorageDao
import dao.ContactDao
import dao.ConversationDao
import dao.EventTypeDao
import dao.InboxDao
import dao.InvitationDao
import dao.LocalChatStateDao
import dao.MessageDao
import dao.NoteDao
import dao.PublisherDao
import dao.ReadReceiptDao
import dao.SessionDao
import dao.SyncStateDao
import dao.TaskDao
import dao.TeamDao
import dao.UserDao
import entity.Chat
import entity.EventTypeTranslation
import entity.InvitationRecord
import entity.PublisherRecord

/** The Close chat store; one instance per process (see [instance]), built by CloseDatabaseFactory. */
@Database(
    entities = [Chat::class, PublisherRecord::class, InvitationRecord::class, EventTypeTranslation::class,
        entity.Link::class],
    version = 1,
    exportSchema = false
)
/**
 * Changing the entities without raising version (and giving a migration) makes Room fail when it
 * opens an existing database.
 */
abstract class CloseDatabase : RoomDatabase() {
    /**
     * Each accessor returns the Room-generated implementation of its DAO interface.
     */
    abstract fun conversationDao(): ConversationDao
    abstract fun contactDao(): ContactDao
    abstract fun inboxDao(): InboxDao
    abstract fun messageDao(): MessageDao
    abstract fun teamDao(): TeamDao
    abstract fun chatDao(): ChatDao
    abstract fun chatMessageDao(): ChatMessageDao
    abstract fun localChatStateDao(): LocalChatStateDao
    abstract fun userDao(): UserDao
    abstract fun chatStorageDao(): ChatStorageDao
    abstract fun noteDao(): NoteDao
    abstract fun eventTypeDao(): EventTypeDao
    abstract fun taskDao(): TaskDao
    abstract fun attachmentDao(): AttachmentDao
    abstract fun invitationDao(): InvitationDao
    abstract fun channelDao(): ChannelDao
    abstract fun sessionDao(): SessionDao
    abstract fun readReceiptDao(): ReadReceiptDao
    abstract fun syncStateDao(): SyncStateDao
    abstract fun publisherDao(): PublisherDao

    /**
     * instance starts null and is meant to be set once, with lock held.
     */
    companion object {
        /**
         * Volatile, so a value set on one thread is seen by readers on others without taking lock.
         */
        @Volatile
        var instance: CloseDatabase? = null

        /**
         * A plain object that serves only as the monitor for checking and setting instance.
         */
        val lock = Any()
    }
}
